/*
 * Converts between the runtime Operation and its stored OperationEntity, in both directions.
 * Reading an entity loads the message DTO class by name, copies the plain fields, then rebuilds
 * the HTTP method, message and result, params, URI params and headers, and finally the integrators
 * and response handler. Writing goes the other way and stores class names, JSON strings and a
 * Base64 params blob. Every JSON step uses one shared Gson, so stored text is read back with the
 * same settings it was written with. Integrators and the handler are recreated from class names
 * through no-arg constructors, so only their id and source identifier survive.
 */
package com.quavedex.bridge.coreapi.offline.manager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.quavedex.bridge.coreapi.offline.entity.IntegratorEntity;
import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationMapper {
    
    
    private static final Logger LOG = LoggerFactory.getLogger(OperationMapper.class.getName());

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private OperationMapper() {

    }
    /**
     * Shared by both mapping directions, so whatever GsonFactory configures applies when writing
     * and when reading.
     */
    private static final Gson gson = GsonFactory.getGson();

    /**
     * The loaded DTO class types the Operation. Any class named in the entity that cannot be
     * loaded or instantiated propagates out as the declared exceptions.
     */
    public static Operation<?> mapOperation(OperationEntity operationEntity) throws ClassNotFoundException, InstantiationException,
    IllegalAccessException {
        LOG.trace("-> mapOperation" + " entity=" + operationEntity);
        String className = operationEntity.getMessageDtoClass();
        Class<?> clazz = OperationMapper.class.getClassLoader().loadClass(className);
        // The unchecked cast lets one Operation<Object> carry any DTO type, so message and result
        // can be set as plain Objects later.
        @SuppressWarnings("unchecked")
        Operation<Object> operation = new Operation<Object>((Class<Object>) clazz);
        operation.setIsListMessage(operationEntity.getIsListMessage());
        operation.setOperationIdentifier(operationEntity.getOperationIdentifier());
        
        operation.setUser(operationEntity.getUser());
        operation.setUrl(operationEntity.getUrl());
        operation.setAttemptCount(operationEntity.getAttemptCount());
        operation.setEvaluated(operationEntity.getEvaluated());
        // The stored result bytes go back as the raw response; mapMessage separately parses the
        // result into typed objects.
        operation.setRawResponse(operationEntity.getResultBytes());
        operation.setCreateTime(operationEntity.getCreateTime());
        operation.setNextAttempt(operationEntity.getNextAttempt());
        operation.setMetaJson(operationEntity.getMetaJson());
        operation.setQueuePriority(operationEntity.getQueuePriority());
        mapMethod(operation, operationEntity);

        // Message
        if (operationEntity.getMessageDtoClass() != null && operationEntity.getIsListMessage() != null) {
            // This runs only when both the class name and the list flag are present, because
            // mapMessage unboxes the flag in its first test.
            mapMessage(operation, operationEntity);
        }

        // Params and headers
        mapParamsAndHeaders(operation, operationEntity);

        // Integrators and response handler
        mapIntegratorsAndHandler(operation, operationEntity);

        // mapMessage reads the entity's own status, so setting the operation's status afterwards
        // does not change how the result was parsed.
        operation.setStatus(operationEntity.getStatus());
        
        LOG.trace("<- mapOperation operation=" + operation);
        return operation;
    }

    /**
     * Inverse of the entity-to-operation mapping. Each field written here is read back by one of
     * the private helpers below.
     */
    @SuppressWarnings("rawtypes")
    public static OperationEntity mapOperation(Operation<?> operation) {
        
        LOG.trace("-> mapOperation  operation = " + operation);
        
        
        OperationEntity operationEntity = new OperationEntity();
        operationEntity.setOperationIdentifier(operation.getOperationIdentifier());
        operationEntity.setUser(operation.getUser());
        operationEntity.setEvaluated(operation.getEvaluated());
        // The raw response bytes are stored as the result. mapMessage later parses them against
        // the DTO class.
        operationEntity.setResult(operation.getRawResponseBytes());
        operationEntity.setCreateTime(operation.getCreateTime());
        operationEntity.setNextAttempt(operation.getNextAttempt());
        operationEntity.setQueuePriority(operation.getQueuePriority());
        operationEntity.setAttemptCount(operation.getAttemptCount());

        // A null message leaves the entity field unset, and the reader skips it on its null check.
        if (operation.getMessage() != null) {
            operationEntity.setMessage(gson.toJson(operation.getMessage()));
        }

        // The binary name from getName is written here and later read back with loadClass, so
        // nested classes resolve as well as top-level ones.
        operationEntity.setMessageDtoClass(operation.getClazz().getName());
        // The reader needs both this flag and the class name to parse the message.
        operationEntity.setIsListMessage(operation.getIsListMessage());
        // Gson writes a null map as the text "null", which fromJson on the read side turns back
        // into null, so the null checks there cover it.
        operationEntity.setRequestHeaders(gson.toJson(operation.getRequestHeaders()));
        operationEntity.setResponseHeaders(gson.toJson(operation.getResponseHeaders()));
        try {
            // Java serialization keeps the exact value types, for example an Integer stays an
            // Integer. The cast needs getParams to return a HashMap. An IOException, such as a
            // value that is not Serializable, falls back to JSON, and the reader tries Base64
            // first and then JSON.
            operationEntity.setParams(SerializationHelper.toString((HashMap) operation.getParams()));
        } catch (IOException e) {
            LOG.error("OperationMapper -> mapOperation: " , e);
            operationEntity.setParams(gson.toJson(operation.getParams()));
        }
        operationEntity.setUriParams(gson.toJson(operation.getUriParams()));
        
        // mapMethod turns this text back with HttpRequestMethod.valueOf. A null method stays null
        // in both directions.
        if(operation.getMethod() != null) {
            operationEntity.setMethod(operation.getMethod().toString());
        } else {
            operationEntity.setMethod(null);
        }
        
        
        List<IntegratorEntity> integrators = new ArrayList<IntegratorEntity>();
        // The for-each requires getIntegrators to return a list, possibly empty, never null.
        for (Integrator<?, ?> integrator : operation.getIntegrators()) {
            integrators.add(mapIntegrator(integrator));
        }
        operationEntity.setIntegrators(integrators);
        operationEntity.setStatus(operation.getStatus());
        
        operationEntity.setUrl(operation.getUrl());
        operationEntity.setMetaJson(operation.getMetaJson());
        
        // Only the class name is kept. On read the handler is created anew through its no-arg
        // constructor, so any state it held is not stored.
        if (operation.getResponseHandler() != null) {
            operationEntity.setResponseHandler(operation.getResponseHandler().getClass().getName());
        }
        
        LOG.trace("<- mapOperation operationEntity = " + operationEntity );
        
        return operationEntity;
    }

    /**
     * Params use Java deserialization with a JSON fallback. URI params and both header maps are
     * plain JSON, and each is added entry by entry to the operation.
     */
    @SuppressWarnings("unchecked")
    private static void mapParamsAndHeaders(Operation<?> operation, OperationEntity operationEntity) {

        LOG.trace("-> mapParamsAndHeaders" + " operation=" + operation + ", entity=" + operationEntity);
        
        try {
            Map<String, Object> params = (Map<String, Object>) SerializationHelper
                            .fromString(operationEntity.getParams());
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    operation.addParam(entry.getKey(), entry.getValue());
                    LOG.trace("Got params{} key: "+entry.getKey());
                }
            }
            LOG.trace("Got params "+params+" from "+operationEntity.getParams());
        } catch (IOException | ClassNotFoundException e) {
            LOG.error("OperationMapper -> mapParamsAndHeaders: " , e);
                // The fallback goes through Gson's untyped Map, where JSON numbers become Double.
                // For example, a param stored as 5 comes back as 5.0.
                Map<String, Object> params = gson.fromJson(operationEntity.getParams(), Map.class);
                if (params != null) {
                    for ( Map.Entry<String, Object> entry : params.entrySet() ) {
                        operation.addParam(entry.getKey(), entry.getValue());
                    }
                }
        }

        // The raw Map.class result is not checked for types. A non-string JSON value would fail
        // the implicit String cast when passed to addUriParam.
        Map<String, String> uriParams = gson.fromJson(operationEntity.getUriParams(), Map.class);
        if (uriParams != null) {
            for (Map.Entry<String, String> entry : uriParams.entrySet()) {
                operation.addUriParam(entry.getKey(), entry.getValue());
            }
        }

        Map<String, String> requestHeaders = gson.fromJson(operationEntity.getRequestHeaders(), Map.class);
        if (requestHeaders != null) {
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                operation.addRequestHeader(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> responseHeaders = gson.fromJson(operationEntity.getResponseHeaders(), Map.class);
        if (responseHeaders != null) {
            for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                operation.addResponseHeader(entry.getKey(), entry.getValue());
            }
        }
        LOG.trace("<- mapParamsAndHeaders");
    }

    
    /**
     * Chooses between a JSON array of DTOs and a single DTO from the list flag. A message or
     * result that is absent is left unset.
     */
    private static void mapMessage(Operation<Object> operation, OperationEntity operationEntity)
                    throws ClassNotFoundException {

        LOG.trace("-> mapMessage" + " operation=" + operation + ", entity=" + operationEntity);
        String className = operationEntity.getMessageDtoClass();
        Class<?> clazz = OperationMapper.class.getClassLoader().loadClass(className);
        if (operationEntity.getIsListMessage()) {
            if (operationEntity.getMessage() != null) {
                operation.setMessage(parseJsonList(operationEntity.getMessage(), clazz));
            }
            
            // A list result is parsed only when the stored status is 200. For example, with status
            // 404 the result stays unset. Malformed JSON is logged and also leaves it unset.
            if (operationEntity.getResult()!=null && (operationEntity.getStatus()==HttpURLConnection.HTTP_OK)) {
                LOG.trace("entity is not null");
                try{
                    operation.setResult(parseJsonList(operationEntity.getResult(), clazz));
                }catch(JsonSyntaxException e){
                    LOG.warn("Unable to parse json",e);
                }
            }
        } else {
            if (operationEntity.getMessage() != null) {
                operation.setMessage(gson.fromJson(operationEntity.getMessage(), clazz));
            }
            
            // Unlike the list branch, a single-object result is parsed whatever the status is.
            if (operationEntity.getResult()!=null) {
                try{
                    operation.setResult(gson.fromJson(operationEntity.getResult(), clazz));
                }catch (JsonSyntaxException e) {
                    LOG.warn("Unable to parse Json",e);
                }
            }
        }
        
        LOG.trace("<- mapMessage");
    }
    
    /**
     * Restores the method from the name text that mapOperation wrote. A null name gives a null
     * method.
     */
    private static void mapMethod(Operation<?> operation, OperationEntity operationEntity){
        if(operationEntity.getMethod() != null) {
            operation.setMethod(HttpRequestMethod.valueOf(operationEntity.getMethod()));
        } else {
            operation.setMethod(null);
        }
    }
    
    /**
     * Integrators are reattached in their stored list order. The unchecked cast assumes each
     * stored integrator accepts this operation's type.
     */
    @SuppressWarnings("unchecked")
    private static <T> void mapIntegratorsAndHandler(Operation<T> operation, OperationEntity operationEntity)
                    throws ClassNotFoundException, 
                    InstantiationException, IllegalAccessException {
        
        LOG.trace("-> mapIntegratorsAndHandler operation=" + operation + ", entity=" + operationEntity);

        List<IntegratorEntity> integrators = operationEntity.getIntegrators();
        if (integrators != null) {
            for (IntegratorEntity integratorEntity : integrators) {
                operation.integrateWith((Integrator<T, ?>) mapIntegrator(integratorEntity));
            }
        }

        String responseHandlerClassName = operationEntity.getResponseHandler();
        if (responseHandlerClassName != null) {
            // Class.newInstance needs an accessible no-arg constructor. Any failure surfaces as
            // the declared exceptions.
            operation.handleResponseWith(
                            (ResponseHandler) ((Class<Object>) OperationMapper.class.getClassLoader().loadClass(
                                    responseHandlerClassName)).newInstance());
        }
        LOG.trace("<- mapIntegratorsAndHandler");

    }

    /**
     * The input must be a top-level JSON array, because the parse result is cast to JsonArray.
     * Each element is converted to clazz separately, so "[{..},{..}]" yields a list of two DTOs in
     * array order.
     */
    private static List<Object> parseJsonList(String json, Class<?> clazz) {
        LOG.trace("-> parseJsonList" + " jsonString=" + json + ", clazz=" + clazz);
        
        JsonParser parser = new JsonParser();
        JsonArray array = (JsonArray) parser.parse(json);
        Iterator<JsonElement> ite = array.iterator();
        List<Object> list = new ArrayList<Object>();

        while (ite.hasNext()) {
            JsonElement object  = ite.next();
            list.add(gson.fromJson(object, clazz));
        }
        LOG.trace("<- parseJsonList" + " list=" + list);
        return list;
    }


    private static Integrator<?, ?> mapIntegrator(IntegratorEntity integratorEntity) throws ClassNotFoundException,
                    InstantiationException, IllegalAccessException {
        LOG.trace("-> mapIntegrator" + " integratorEntity = " + integratorEntity);
        String className = integratorEntity.getIntegrator();
        // The integrator is rebuilt from its class name, and only id and source identifier are
        // restored from the entity.
        Integrator<?, ?> integrator = (Integrator<?, ?>)
                        ((Class<?>) OperationMapper.class.getClassLoader().loadClass(className)).newInstance();
        integrator.setSourceIdentifier(integratorEntity.getOperationIdentifier());
        integrator.setId(integratorEntity.getId());
        LOG.trace("<- mapIntegrator" + " integrator ="+integrator);
        return integrator;
    }

    
    /**
     * Stores only the integrator's class name, id and source identifier, which is exactly what the
     * reading mapIntegrator restores.
     */
    private static IntegratorEntity mapIntegrator(Integrator<?, ?> integrator) {
        
        LOG.trace("-> mapIntegrator" + " integrator = "+integrator);
        
        
        IntegratorEntity integratorEntity = new IntegratorEntity();
        integratorEntity.setId(integrator.getId());
        integratorEntity.setIntegrator(integrator.getClass().getName());
        integratorEntity.setOperationIdentifier(integrator.getSourceIdentifier());
        
        
        LOG.trace("<- mapIntegrator"+" integratorEntity = "+integratorEntity);
        
        return integratorEntity;
    }

}
