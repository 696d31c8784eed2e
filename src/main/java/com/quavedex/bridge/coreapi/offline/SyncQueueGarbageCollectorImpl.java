/*
 * Purges the offline operation queue by opening the DAO, handing it a cut-off time equal to now
 * minus the cooling time, and closing the DAO again.
 */
package com.quavedex.bridge.coreapi.offline;

import com.quavedex.bridge.coreapi.offline.dao.OperationDao;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SyncQueueGarbageCollectorImpl.
 */
public class SyncQueueGarbageCollectorImpl implements SyncQueueGarbageCollector {

    /** The Constant LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(SyncQueueGarbageCollectorImpl.class);

    /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.quavedex.bridge.coreapi.offline.SyncQueueGarbageCollector#collectGarbage
	 * (OperationDao, long)
	 */
    @Override
    public void collectGarbage(OperationDao operationDao, long coolingTime) {
	LOG.info("-> collectGarbage coolingTime = {}", coolingTime);

	operationDao.open();
	// new Date(coolingTime).getTime() returns coolingTime unchanged, so the argument is the
	// current time minus coolingTime; for example, now at 1,000,000 and coolingTime 60,000 passes
	// 940,000.
	operationDao.collectGarbage(new Date().getTime() - new Date(coolingTime).getTime());
	operationDao.close();

	LOG.info("<- collectGarbage");
    }
}
