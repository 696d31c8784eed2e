/*
 * Holds one portfolio entry: planned and actual start and end dates, planned and actual area or
 * volume, estimated and actual quantity as UOMValueDTO values, a tenant, a product SKU held as a
 * LinkedDTO, and a BigDecimal field named iE. It is a plain carrier with no checks. For example,
 * nothing stops a plannedEndDate earlier than plannedStartDate, or an actual date set while the
 * planned one is null. Every setter keeps the exact reference it is given, and every getter
 * returns that same reference. Fields are declared in a different order from their accessors, but
 * toString prints them in declaration order.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class IEPortfolioDTO extends BaseDTO implements Serializable {


        /**
         * Keeping this fixed lets data written by an earlier compatible build still deserialize.
         * Changing it makes such streams fail with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * BigDecimal keeps its scale, so 1.50 and 1.5 differ under equals even though compareTo
         * treats them as equal.
         */
        private BigDecimal iE;
        /**
         * java.util.Date is mutable and is stored by reference. If a caller changes the Date after
         * calling a setter, this entry's value changes too. The same holds for the other three
         * date fields.
         */
        private Date actualStartDate;
        private Date plannedEndDate;
        private CustomTenantDTO tenant;
        private Date plannedStartDate;
        private Integer id;
        private Date actualEndDate;
        private LinkedDTO productSKU;
        /**
         * Planned and actual figures are held in separate fields, so recording actuals never
         * overwrites the plan. Estimated quantity pairs with actual quantity in the same way.
         */
        private UOMValueDTO actualAreaORVolume;
        private UOMValueDTO actualQuantity;
        private UOMValueDTO estimatedQuantity;
        private UOMValueDTO plannedAreaORVolume;

        public BigDecimal getiE() {
            return iE;
        }

        public void setiE(BigDecimal iE) {
            this.iE = iE;
        }

        public Date getActualStartDate() {
            return actualStartDate;
        }

        public void setActualStartDate(Date actualStartDate) {
            this.actualStartDate = actualStartDate;
        }

        public Date getPlannedEndDate() {
            return plannedEndDate;
        }

        public void setPlannedEndDate(Date plannedEndDate) {
            this.plannedEndDate = plannedEndDate;
        }
        public CustomTenantDTO getTenant() {
            return tenant;
        }

        public void setTenant(CustomTenantDTO tenant) {
            this.tenant = tenant;
        }

        public Date getPlannedStartDate() {
            return plannedStartDate;
        }

        public void setPlannedStartDate(Date plannedStartDate) {
            this.plannedStartDate = plannedStartDate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Date getActualEndDate() {
            return actualEndDate;
        }

        public void setActualEndDate(Date actualEndDate) {
            this.actualEndDate = actualEndDate;
        }

        public LinkedDTO getProductSKU() {
            return productSKU;
        }

        public void setProductSKU(LinkedDTO productSKU) {
            this.productSKU = productSKU;
        }

        public UOMValueDTO getActualAreaORVolume() {
            return actualAreaORVolume;
        }

        public void setActualAreaORVolume(UOMValueDTO actualAreaORVolume) {
            this.actualAreaORVolume = actualAreaORVolume;
        }

        /**
         * These one-line accessors behave exactly like the multi-line ones and also store or
         * return the reference unchanged.
         */
        public UOMValueDTO getActualQuantity() { return actualQuantity; }

        public void setActualQuantity(UOMValueDTO actualQuantity) { this.actualQuantity = actualQuantity; }

        public UOMValueDTO getEstimatedQuantity() { return estimatedQuantity; }

        public void setEstimatedQuantity(UOMValueDTO estimatedQuantity) { this.estimatedQuantity = estimatedQuantity; }

        public UOMValueDTO getPlannedAreaORVolume() {
            return plannedAreaORVolume;
        }

        public void setPlannedAreaORVolume(UOMValueDTO plannedAreaORVolume) {
            this.plannedAreaORVolume = plannedAreaORVolume;
        }

        @Override
        public String toString() {
            // Uses the label "IEPortfolio" without the DTO suffix, so log searches must match that
            // text. BigDecimal prints through its own toString, which can use exponent form: a
            // value built as new BigDecimal("1E+3") prints as "1E+3" rather than "1000".
            return "IEPortfolio{" +
                    "iE=" + iE +
                    ", actualStartDate=" + actualStartDate +
                    ", plannedEndDate=" + plannedEndDate +
                    ", tenant=" + tenant +
                    ", plannedStartDate=" + plannedStartDate +
                    ", id=" + id +
                    ", actualEndDate=" + actualEndDate +
                    ", productSKU=" + productSKU +
                    ", actualAreaORVolume=" + actualAreaORVolume +
                    ", actualQuantity=" + actualQuantity +
                    ", estimatedQuantity=" + estimatedQuantity +
                    ", plannedAreaORVolume=" + plannedAreaORVolume +
                    '}';
        }
    }
