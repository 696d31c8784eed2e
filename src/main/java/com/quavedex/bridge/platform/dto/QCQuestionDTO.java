/*
 * Describes one QC question: its text and objective, a coefficient, a free-text QC type alongside
 * a global reference question type, a numeric tenant, its answer options and attachments. Only
 * accessors and a string form are defined. The class creates neither list, so both stay null until
 * set.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class QCQuestionDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A Double, so it may be null when unset; callers doing arithmetic on it must handle that
	 * before unboxing.
	 */
	private Double qCoefficient;

	private String question;
    /**
     * Kept as a plain String, unlike questionType, which holds global reference data; nothing here
     * ties the two together.
     */
    private String qCType;

    private String objective;
    private Integer id;

    private GlobalRefDataDTO questionType;

    private Integer tenant;

    private List<QCQuestionOptionDTO> qCQuestionOptionList;

    private List<AttachmentDTO> attachmentList;

    public Double getqCoefficient() {
        return qCoefficient;
    }

    public void setqCoefficient(Double qCoefficient) {
        this.qCoefficient = qCoefficient;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getQuestionType() {
        return questionType;
    }

    public void setQuestionType(GlobalRefDataDTO questionType) {
        this.questionType = questionType;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public List<QCQuestionOptionDTO> getqCQuestionOptionList() {
        return qCQuestionOptionList;
    }

    /**
     * Assigns the given list directly, with no copy or null check, so the caller and this object
     * share it.
     */
    public void setqCQuestionOptionList(List<QCQuestionOptionDTO> qCQuestionOptionList) {
        this.qCQuestionOptionList = qCQuestionOptionList;
    }

    public List<AttachmentDTO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getqCType() {
        return qCType;
    }

    public void setqCType(String qCType) {
        this.qCType = qCType;
    }

    @Override
    public String toString() {
        // Strings are quoted with single quotes. The option and attachment lists print through
        // their own toString, so the output grows with the number of options.
        return "QCQuestionDTO{" +
                "qCoefficient=" + qCoefficient +
                ", question='" + question + '\'' +
                ", qCType='" + qCType + '\'' +
                ", objective='" + objective + '\'' +
                ", id=" + id +
                ", questionType=" + questionType +
                ", tenant=" + tenant +
                ", qCQuestionOptionList=" + qCQuestionOptionList +
                ", attachmentList=" + attachmentList +
                '}';
    }
}
