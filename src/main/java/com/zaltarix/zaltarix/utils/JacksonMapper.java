/*
 * Hands out one shared Jackson ObjectMapper, created on the first request and set to ignore JSON
 * properties that the target class does not declare.
 */
package com.zaltarix.zaltarix.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonMapper {

    private static ObjectMapper mapper = null;

    private JacksonMapper() {
    }

    public static ObjectMapper getInstance() {

        if (mapper == null) {
            mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return mapper;
    }
}
