/*
 * Holds one ECGSample and writes its twelve leads, plus an extra DII entry, as a single bracketed
 * text list through retornarPontos. modoExibicao picks between the sample's per-lead arrays and
 * its *_COMPLETO values. A static counter pos advances on each call and wraps against the length
 * of DI. The per-lead int filtro fields are only held and exposed through accessors in this class.
 */
package br.jalrivo.hc.telessaude.telediagnostico.teb;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.teb.ECGSample;

import java.util.Arrays;

public class ImpressaoEcg {

    /**
     * Each of these twelve ints is only read and written through its getter and setter here, and
     * retornarPontos does not consult them.
     */
    private int filtroDI;
    private int filtroDII;
    private int filtroDIII;
    private int filtroAVR;
    private int filtroAVF;
    private int filtroAVL;
    private int filtroV1;
    private int filtroV2;
    private int filtroV3;
    private int filtroV4;
    private int filtroV5;
    private int filtroV6;

    /**
     * A value of 0 selects the per-lead arrays in retornarPontos, and any other value selects the
     * *_COMPLETO getters.
     */
    private int modoExibicao = 0;

    /**
     * Built with amostragem (300), which is a compile-time constant and so is already set even
     * though it is declared below.
     */
    private ECGSample ecg = new ECGSample(ImpressaoEcg.amostragem);
    final static int amostragem = 300;
    /**
     * pos is static, so all instances and the static accessors share one counter.
     */
    static int pos = 0;

    /**
     * The constants follow the lead order retornarPontos writes (DI, DII, DIII, aVR, aVL, aVF, V1
     * to V6), and toString gives the uppercase text, e.g. AVR prints "AVR".
     */
    public enum Derivacoes {

        DI("DI"), DII("DII"),
        DIII("DIII"), AVR("AVR"),
        AVL("AVL"), AVF("AVF"),
        V1("V1"), V2("V2"),
        V3("V3"), V4("V4"),
        V5("V5"), V6("V6");

        private String text;

        Derivacoes(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }

    }

    public String retornarPontos() {

        // With DI of length 5, pos at the start of successive calls runs 0, 1, 2, 3, and then the
        // 4 is reset to 0 before being advanced. This check calls ecg.DI(), so ecg must be
        // non-null.
        if (pos >= ecg.DI().length - 1) {
            pos = 0;
        }

        // Thirteen comma-separated entries sit inside one pair of brackets. getDII_COMPLETO is
        // always appended last, so in the non-zero mode DII_COMPLETO appears twice.
        StringBuilder builder = new StringBuilder("[");

        if (modoExibicao == 0) {
            // Arrays.toString writes each lead array as "[1, 2, 3]", so mode 0 gives nested
            // brackets.
            builder.append(Arrays.toString(ecg.DI())).append(",");
            builder.append(Arrays.toString(ecg.DII())).append(",");
            builder.append(Arrays.toString(ecg.DIII())).append(",");
            builder.append(Arrays.toString(ecg.aVR())).append(",");
            builder.append(Arrays.toString(ecg.aVL())).append(",");
            builder.append(Arrays.toString(ecg.aVF())).append(",");
            builder.append(Arrays.toString(ecg.V1_10())).append(",");
            builder.append(Arrays.toString(ecg.V2_10())).append(",");
            builder.append(Arrays.toString(ecg.V3_10())).append(",");
            builder.append(Arrays.toString(ecg.V4_10())).append(",");
            builder.append(Arrays.toString(ecg.V5_10())).append(",");
            builder.append(Arrays.toString(ecg.V6_10())).append(",");
            builder.append(ecg.getDII_COMPLETO());
        } else {
            // The *_COMPLETO values are appended through their string form as returned, with no
            // brackets added around them.
            builder.append(ecg.getDI_COMPLETO()).append(",");
            builder.append(ecg.getDII_COMPLETO()).append(",");
            builder.append(ecg.getDIII_COMPLETO()).append(",");
            builder.append(ecg.getaVR_COMPLETO()).append(",");
            builder.append(ecg.getaVL_COMPLETO()).append(",");
            builder.append(ecg.getaVF_COMPLETO()).append(",");
            builder.append(ecg.getV1_10_COMPLETO()).append(",");
            builder.append(ecg.getV2_10_COMPLETO()).append(",");
            builder.append(ecg.getV3_10_COMPLETO()).append(",");
            builder.append(ecg.getV4_10_COMPLETO()).append(",");
            builder.append(ecg.getV5_10_COMPLETO()).append(",");
            builder.append(ecg.getV6_10_COMPLETO()).append(",");
            builder.append(ecg.getDII_COMPLETO());
        }

        pos++;
        return builder.append("]").toString();
    }

    public ECGSample getEcg() {
        return ecg;
    }

    /**
     * Replacing the sample changes both the text retornarPontos builds and the length that pos
     * wraps against.
     */
    public void setEcg(ECGSample ecg) {
        this.ecg = ecg;
    }

    public int getFiltroDI() {
        return filtroDI;
    }

    public void setFiltroDI(int filtroDI) {
        this.filtroDI = filtroDI;
    }

    public int getFiltroDII() {
        return filtroDII;
    }

    public void setFiltroDII(int filtroDII) {
        this.filtroDII = filtroDII;
    }

    public int getFiltroDIII() {
        return filtroDIII;
    }

    public void setFiltroDIII(int filtroDIII) {
        this.filtroDIII = filtroDIII;
    }

    public int getFiltroAVR() {
        return filtroAVR;
    }

    public void setFiltroAVR(int filtroAVR) {
        this.filtroAVR = filtroAVR;
    }

    public int getFiltroAVF() {
        return filtroAVF;
    }

    public void setFiltroAVF(int filtroAVF) {
        this.filtroAVF = filtroAVF;
    }

    public int getFiltroAVL() {
        return filtroAVL;
    }

    public void setFiltroAVL(int filtroAVL) {
        this.filtroAVL = filtroAVL;
    }

    public int getFiltroV1() {
        return filtroV1;
    }

    public void setFiltroV1(int filtroV1) {
        this.filtroV1 = filtroV1;
    }

    public int getFiltroV2() {
        return filtroV2;
    }

    public void setFiltroV2(int filtroV2) {
        this.filtroV2 = filtroV2;
    }

    public int getFiltroV3() {
        return filtroV3;
    }

    public void setFiltroV3(int filtroV3) {
        this.filtroV3 = filtroV3;
    }

    public int getFiltroV4() {
        return filtroV4;
    }

    public void setFiltroV4(int filtroV4) {
        this.filtroV4 = filtroV4;
    }

    public int getFiltroV5() {
        return filtroV5;
    }

    public void setFiltroV5(int filtroV5) {
        this.filtroV5 = filtroV5;
    }

    public int getFiltroV6() {
        return filtroV6;
    }

    public void setFiltroV6(int filtroV6) {
        this.filtroV6 = filtroV6;
    }

    public int getModoExibicao() {
        return modoExibicao;
    }

    public void setModoExibicao(int modoExibicao) {
        this.modoExibicao = modoExibicao;
    }

    /**
     * Reads the counter shared by all instances. setPos sets the value the next retornarPontos
     * call starts from on any instance.
     */
    public static int getPos() {
        return pos;
    }

    public static void setPos(int pos) {
        ImpressaoEcg.pos = pos;
    }

}
