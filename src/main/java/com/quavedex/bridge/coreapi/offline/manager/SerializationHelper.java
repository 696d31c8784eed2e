/*
 * Converts a Serializable object to Base64 text of its Java serialization bytes and back, so an
 * object graph such as a params map can be kept in a string field with its value types intact.
 */
package com.quavedex.bridge.coreapi.offline.manager;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerializationHelper {
    
    private static final Logger LOG = LoggerFactory.getLogger(OperationMapper.class.getName());

    private SerializationHelper() {
    }
    
    /**
     * IOException and ClassNotFoundException are rethrown to the caller. Any other exception is
     * only logged, and then the placeholder new Object() is returned instead of the stored value.
     */
    public static Object fromString(String apacheBase64) throws IOException, ClassNotFoundException {
        LOG.trace("-> SerializationHelper->fromString ApacheBase64" + apacheBase64);
        Object obj = new Object();

        try {
            byte[] data = Base64.decodeBase64(apacheBase64);
            // readObject recreates classes found in the byte stream, so each one must be loadable
            // here, or ClassNotFoundException is thrown.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            obj = ois.readObject();
            ois.close();
        } catch (IOException io) {
            throw io;
        } catch (ClassNotFoundException cnfe) {
            throw cnfe;
        } catch (Exception e) {
            LOG.error("SerializationHelper->fromString: ", e);
        }

        LOG.trace("<- fromString ApacheBase64" + obj);
        return obj;
    }
    
    /**
     * IOException, including NotSerializableException from a member of the object graph, is
     * rethrown. Any other exception is logged and null is returned.
     */
    public static String toString(Serializable obj) throws IOException {
        LOG.trace("-> SerializationHelper-> toString ApacheBase64" + obj);

        String apacheBase64 = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // The stream is closed before reading the buffer, so any data still buffered is
            // written out first.
            oos.close();
            apacheBase64 = Base64.encodeBase64String(baos.toByteArray());
        } catch (IOException io) {
            throw io;
        } catch (Exception e) {
            LOG.error("SerializationHelper-> toString ", e);
        }

        LOG.trace("<- toString ApacheBase64" + apacheBase64);
        return apacheBase64;
    }

}
