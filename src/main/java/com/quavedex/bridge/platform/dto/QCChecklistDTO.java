/*
 * Groups one QC header with its list of questions as a checklist. The two fields have package
 * access, so classes in this package can read or replace them without the accessors.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class QCChecklistDTO implements Serializable {
	private static final long serialVersionUID = 1L;
    QCDTO qC;
    List<QCQuestionDTO> qCQuestions;
    public QCDTO getqC() {
        return qC;
    }
    public void setqC(QCDTO qC) {
        this.qC = qC;
    }
    public List<QCQuestionDTO> getqCQuestions() {
        return qCQuestions;
    }
    public void setqCQuestions(List<QCQuestionDTO> qCQuestions) {
        this.qCQuestions = qCQuestions;
    }


}
