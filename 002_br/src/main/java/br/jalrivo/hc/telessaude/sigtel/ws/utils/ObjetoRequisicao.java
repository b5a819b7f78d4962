package br.jalrivo.hc.telessaude.sigtel.ws.utils;

/**
 * Reply envelope of the main server: the HTTP-like status, the (packed) data, the error flag and a
 * message. Built from the server JSON by Gson.
 */
public class ObjetoRequisicao {

    private int status;
    private String data;
    private boolean erro;
    private String mensagem;

    public ObjetoRequisicao() {
    }

    public ObjetoRequisicao(int status, String data, boolean erro, String mensagem) {
        this.status = status;
        this.data = data;
        this.erro = erro;
        this.mensagem = mensagem;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public boolean getErro() {
        return erro;
    }

    public String getMensagem() {
        return mensagem;
    }
}
