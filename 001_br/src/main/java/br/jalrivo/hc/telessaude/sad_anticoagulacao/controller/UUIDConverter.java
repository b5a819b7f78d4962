/*
 * JSF converter between a UUID and its text: null or blank text gives null, and null gives empty
 * text, so a menu's empty option maps to no id.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import java.util.UUID;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Entity ids (UUID) of the select menus, to and from their text.
 */
public class UUIDConverter implements Converter<UUID> {

    @Override
    public UUID getAsObject(FacesContext context, UIComponent component, String value) {
        // Whitespace is trimmed before parsing; text that is not a UUID makes UUID.fromString
        // throw IllegalArgumentException.
        return value == null || value.trim().isEmpty() ? null : UUID.fromString(value.trim());
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, UUID value) {
        return value == null ? "" : value.toString();
    }
}
