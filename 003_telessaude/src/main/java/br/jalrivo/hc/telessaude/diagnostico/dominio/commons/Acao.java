/*
 * Lists the actions passed to forms; TempoEsperaObserver sends ENCERRAR_PLANTAO when its countdown
 * ends.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

public enum Acao {
    INCLUIR, ALTERAR, VISUALIZAR, EXCLUIR, ATUALIZAR, FECHAR_PLANTAO, ENCERRAR_PLANTAO, RETORNAR, NULA, DEFAULT;
}
