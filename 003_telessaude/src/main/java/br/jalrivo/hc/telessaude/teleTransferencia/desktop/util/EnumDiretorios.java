/*
 * Defines the fixed folder paths the desktop client reads and writes, each built under an
 * "arquivos" folder in the process working directory and ending with the platform separator, so a
 * file name can be appended directly.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import java.io.File;

public enum EnumDiretorios {

    DIRETORIO_PRINCIPAL(new File("").getAbsolutePath() + File.separator + "arquivos" + File.separator),
    /**
     * These constants read DIRETORIO_PRINCIPAL, so it must stay declared first. Example: working
     * directory /opt/app gives /opt/app/arquivos/temp/.
     */
    DIRETORIO_TEMPORARIO(DIRETORIO_PRINCIPAL.getDiretorio() + "temp" + File.separator),
    DIRETORIO_EXAMES(DIRETORIO_PRINCIPAL.getDiretorio() + "principal" + File.separator),
    DIRETORIO_ENVIADOS(DIRETORIO_PRINCIPAL.getDiretorio() + "enviados" + File.separator),
    DIRETORIO_EXAMES_PENDENTES(DIRETORIO_PRINCIPAL.getDiretorio() + "pendentes" + File.separator),
    DIRETORIO_EXAMES_AGUARDANDO_LAUDO(DIRETORIO_PRINCIPAL.getDiretorio() + "aguardando" + File.separator),
    /**
     * Unlike the others, the backup path is passed through FormUtil.getDiretorioBackup before
     * being stored.
     */
    DIRETORIO_EXAMES_BACKUP(FormUtil.getDiretorioBackup(DIRETORIO_PRINCIPAL.getDiretorio() + "backup" + File.separator)),
    DIRETORIO_LAUDOS(DIRETORIO_PRINCIPAL.getDiretorio() + "laudos" + File.separator),
    DIRETORIO_LAUDOS_BAIXADOS(DIRETORIO_PRINCIPAL.getDiretorio() + "laudosBaixados" + File.separator),
    DIRETORIO_ERROS(DIRETORIO_PRINCIPAL.getDiretorio() + "erros" + File.separator);

    private String diretorio;

    private EnumDiretorios(String diretorio) {
        this.diretorio = diretorio;
    }

    public String getDiretorio() {
        return diretorio;
    }

    /**
     * Changing a constant's path affects every caller in the process from then on.
     */
    public void setDiretorio(String diretorio) {
        this.diretorio = diretorio;
    }

}
