/*
 * Collects the Statement text elements found inside an Interpretation element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("Interpretation")
public class Interpretation {

    /**
     * Implicit collection: repeated Statement elements sit directly under Interpretation, with no
     * wrapper element around the list.
     */
    @XStreamImplicit(itemFieldName = "Statement")
    private ArrayList<String> Statement;

    public ArrayList<String> getStatement() {
	return Statement;
    }

    public void setStatement(ArrayList<String> Statement) {
	this.Statement = Statement;
    }

}
