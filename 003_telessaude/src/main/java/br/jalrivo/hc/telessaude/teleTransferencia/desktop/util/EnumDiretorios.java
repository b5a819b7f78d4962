package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import java.io.File;

/**
 * Working folders; each path ends with a separator, so a file name can be appended directly.
 */
public enum EnumDiretorios {

    DIRETORIO_PRINCIPAL(new File("").getAbsolutePath() + File.separator + "arquivos" + File.separator),
    /**
     * Later constants read DIRETORIO_PRINCIPAL while being built, so it must stay declared first.
     */
    DIRETORIO_TEMPORARIO(DIRETORIO_PRINCIPAL.getDiretorio() + "temp\\"),
    DIRETORIO_EXAMES(DIRETORIO_PRINCIPAL.getDiretorio() + "principal\\"),
    DIRETORIO_ENVIADOS(DIRETORIO_PRINCIPAL.getDiretorio() + "enviados\\"),
    DIRETORIO_EXAMES_PENDENTES(DIRETORIO_PRINCIPAL.getDiretorio() + "pendentes\\"),
    DIRETORIO_EXAMES_AGUARDANDO_LAUDO(DIRETORIO_PRINCIPAL.getDiretorio() + "aguardando\\"),
    DIRETORIO_EXAMES_BACKUP(FormUtil.getDiretorioBackup(DIRETORIO_PRINCIPAL.getDiretorio() + "backup\\")),
    DIRETORIO_LAUDOS(DIRETORIO_PRINCIPAL.getDiretorio() + "laudos\\"),
    DIRETORIO_LAUDOS_BAIXADOS(DIRETORIO_PRINCIPAL.getDiretorio() + "laudosBaixados\\"),
    DIRETORIO_ERROS(DIRETORIO_PRINCIPAL.getDiretorio() + "erros\\");

    private String diretorio;

    private EnumDiretorios(String diretorio) {
        this.diretorio = diretorio;
    }

    public String getDiretorio() {
        return diretorio;
    }

    /**
     * Paths derived from this one at load time keep their old value.
     */
    public void setDiretorio(String diretorio) {
        this.diretorio = diretorio;
    }

}
