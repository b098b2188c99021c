package com.zaltarix.zaltarix;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.model.Evaluation;

/** A reply that carries the member's evaluations. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponse {
    private Evaluation evaluation;

    public Evaluation getEvaluation() {
        return evaluation;
    }
}
