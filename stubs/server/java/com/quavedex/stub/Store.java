/* Stand-in for the platform server, which cannot be had here (see README, "Stand-in platform server"). */
package com.quavedex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform server: the JSON records it holds, one list per API collection path
 * ("/api/member/v1"), with one id counter for every record and every nested object it creates.
 * Not thread-safe; PlatformServer serialises all access.
 */
final class Store {

    private final Map<String, JsonArray> collections = new LinkedHashMap<>();
    private long lastId;

    /** Loads the seed: an object whose keys are collection paths and whose values are lists. */
    void load(JsonObject seed, long now) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            JsonArray list = collection(e.getKey());
            for (JsonElement element : e.getValue().getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject();
                if (!record.has("createdDateTime")) {
                    record.addProperty("createdDateTime", now);
                }
                if (!record.has("updatedDateTime")) {
                    record.add("updatedDateTime", record.get("createdDateTime"));
                }
                list.add(record);
            }
        }
        for (JsonArray list : collections.values()) {
            raiseLastId(list);
        }
    }

    private void raiseLastId(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                raiseLastId(child);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : e.getAsJsonObject().entrySet()) {
                BigDecimal n = member.getKey().equals("id") ? Criteria.number(Criteria.scalar(member.getValue())) : null;
                if (n != null) {
                    lastId = Math.max(lastId, n.longValue());
                }
                raiseLastId(member.getValue());
            }
        }
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    JsonArray collection(String path) {
        String key = normalize(path);
        JsonArray list = collections.get(key);
        if (list == null) {
            list = new JsonArray();
            collections.put(key, list);
        }
        return list;
    }

    List<JsonObject> all(String path) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : collection(path)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    JsonObject byId(String path, Object id) {
        for (JsonObject record : all(path)) {
            if (sameId(record.get("id"), id)) {
                return record;
            }
        }
        return null;
    }

    long nextId() {
        return ++lastId;
    }

    /** Adds a record: a new id unless it carries one, and the created/updated times. */
    JsonObject add(String path, JsonObject record, long now) {
        if (isNew(record)) {
            record.addProperty("id", nextId());
        }
        if (!record.has("createdDateTime")) {
            record.addProperty("createdDateTime", now);
        }
        record.addProperty("updatedDateTime", now);
        collection(path).add(record);
        return record;
    }

    // ---------------------------------------------------------------- ids and merging

    static String idText(Object id) {
        if (id instanceof JsonElement) {
            id = Criteria.scalar((JsonElement) id);
        }
        if (id == null) {
            return null;
        }
        BigDecimal n = Criteria.number(id.toString());
        return n == null ? id.toString().trim() : n.stripTrailingZeros().toPlainString();
    }

    static boolean sameId(Object a, Object b) {
        String x = idText(a);
        return x != null && x.equals(idText(b));
    }

    /** No id, a null id or id 0: the object is new and gets an id from the server. */
    static boolean isNew(JsonObject o) {
        JsonElement id = o.get("id");
        if (id == null || id.isJsonNull()) {
            return true;
        }
        BigDecimal n = Criteria.number(Criteria.scalar(id));
        return n != null && n.signum() == 0;
    }

    /** A reference to reference data (a data code, class code, code or language), not an entity. */
    static boolean isReference(JsonObject o) {
        return o.has("dataCode") || o.has("classCode") || o.has("code")
                || (o.has("languageCode") && o.get("languageCode").isJsonPrimitive());
    }

    /**
     * Gives every new entity nested in e an id, in document order, so lists keep request order;
     * equal new entities (one object that the body holds twice) get one id.
     */
    void assignIds(JsonElement e) {
        assignIds(e, new HashMap<JsonObject, Long>());
    }

    private void assignIds(JsonElement e, Map<JsonObject, Long> given) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                assignIds(child, given);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (!isReference(o) && isNew(o)) {
                JsonObject asSent = o.deepCopy();
                if (!given.containsKey(asSent)) {
                    given.put(asSent, nextId());
                }
                o.addProperty("id", given.get(asSent));
            }
            for (Map.Entry<String, JsonElement> member : o.entrySet()) {
                if (member.getValue().isJsonObject() || member.getValue().isJsonArray()) {
                    assignIds(member.getValue(), given);
                }
            }
        }
    }

    /**
     * PATCH: the fields the patch carries replace or, for nested entities with the same id, merge
     * into the stored ones; a list is replaced by the patch's list, each element merged into the
     * stored element of the same id.
     */
    static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            JsonElement value = e.getValue(), old = target.get(e.getKey());
            if (value.isJsonNull()) {
                continue;
            }
            if (value.isJsonObject() && old != null && old.isJsonObject() && !isReference(value.getAsJsonObject())
                    && (!value.getAsJsonObject().has("id") || sameId(old.getAsJsonObject().get("id"), value.getAsJsonObject().get("id")))) {
                merge(old.getAsJsonObject(), value.getAsJsonObject());
            } else if (value.isJsonArray() && old != null && old.isJsonArray()) {
                JsonArray merged = new JsonArray();
                for (JsonElement element : value.getAsJsonArray()) {
                    JsonObject match = element.isJsonObject() ? find(old.getAsJsonArray(), element.getAsJsonObject().get("id")) : null;
                    if (match != null) {
                        merge(match, element.getAsJsonObject());
                        merged.add(match);
                    } else {
                        merged.add(element.deepCopy());
                    }
                }
                target.add(e.getKey(), merged);
            } else {
                target.add(e.getKey(), value.deepCopy());
            }
        }
    }

    static JsonObject find(JsonArray list, Object id) {
        if (id == null || list == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.isJsonObject() && sameId(e.getAsJsonObject().get("id"), id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The object with this id found anywhere under a field of this name, in any record. */
    JsonObject findNested(String path, String listField, Object id) {
        for (JsonObject record : all(path)) {
            JsonObject found = findNested(record, listField, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject findNested(JsonElement e, String listField, Object id) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                JsonObject found = findNested(child, listField, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : e.getAsJsonObject().entrySet()) {
                if (member.getKey().equals(listField) && member.getValue().isJsonArray()) {
                    JsonObject found = find(member.getValue().getAsJsonArray(), id);
                    if (found != null) {
                        return found;
                    }
                }
                JsonObject found = findNested(member.getValue(), listField, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonArray list(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) {
            JsonArray list = new JsonArray();
            o.add(field, list);
            return list;
        }
        return e.getAsJsonArray();
    }
}
