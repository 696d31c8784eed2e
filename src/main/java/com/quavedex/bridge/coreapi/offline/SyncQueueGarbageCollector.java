package com.quavedex.bridge.coreapi.offline;

import com.quavedex.bridge.coreapi.offline.dao.OperationDao;

/**
 * The Interface SyncQueueGarbageCollector.
 */
public interface SyncQueueGarbageCollector {

    /**
     * Collect garbage.
     *
     * @param oprerationDao the operation dao
     * @param coolingTime the cooling time
     */
    void collectGarbage(OperationDao oprerationDao, long coolingTime);
}
