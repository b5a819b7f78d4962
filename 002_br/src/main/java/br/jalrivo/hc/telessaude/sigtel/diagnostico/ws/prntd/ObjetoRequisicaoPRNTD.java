package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd;

import com.google.gson.JsonElement;

/**
 * Reply envelope of the PNTD registry. Each element of data keeps its JSON form, so its toString()
 * is the JSON text the callers parse again.
 */
public class ObjetoRequisicaoPRNTD {

    private int status;
    private boolean erro;
    private String message;
    private JsonElement[] data;

    public ObjetoRequisicaoPRNTD() {
    }

    public ObjetoRequisicaoPRNTD(int status, boolean erro, String message) {
        this.status = status;
        this.erro = erro;
        this.message = message;
    }

    public boolean responseOk() {
        return status == 200 && !erro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement[] getData() {
        return data;
    }
}
