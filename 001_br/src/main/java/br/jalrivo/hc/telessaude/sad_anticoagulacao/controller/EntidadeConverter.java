package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PojoBase;

import java.util.Collection;
import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Entities (UUID ids) of the select menus bound to an entity, to and from their id: the text is the id, the object is
 * the item of the menu's own f:selectItems list with that id.
 */
public class EntidadeConverter implements Converter<Object> {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        for (UIComponent filho : component.getChildren()) {
            if (filho instanceof UISelectItems && ((UISelectItems) filho).getValue() instanceof Collection) {
                for (Object item : (Collection<?>) ((UISelectItems) filho).getValue()) {
                    if (!getAsString(context, component, item).isEmpty() && getAsString(context, component, item).equals(value)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        return value instanceof PojoBase && ((PojoBase) value).getId() != null ? ((PojoBase) value).getId().toString() : "";
    }
}
