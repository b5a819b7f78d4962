/*
 * Buffers twelve channels of integer samples in two forms at once. Fixed-size arrays are written
 * as a ring at a shared position, sliding-window lists keep the latest samples in arrival order,
 * and a longer copy of channel 1 has its own position. alterarModoExibicao sizes the arrays from
 * the sampling rate and the twelve-second capture time, creates the lists and resets every
 * position; the constructors call it through init, so setSamples can run right after construction.
 * setSamples feeds each row to setAmostrasCompletas and setAmostrasModo4Colunas, then advances the
 * positions once. preencherAmostras instead points the arrays at caller rows without touching
 * positions.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.teb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ECGSample implements Cloneable {

    private int tamanho, amostragem;
    /**
     * Length of each ring array and the point where posicaoAtual wraps; alterarModoExibicao
     * recomputes it, overwriting what init copies from tamanho.
     */
    private int valorDeCorte; //Verificador de Coluna.
    private int valorAtual; // Para o preenchimento layout.
    private int tempoCaptura = 12; // Tempo de captura = 12 segundos.
    private int posicaoAtual = 0;
    private int posicaoAtualLong = 0;
    /**
     * Counts setSamples calls without wrapping; only alterarModoExibicao and setPosicaoCompleto
     * reset it.
     */
    private AtomicInteger posicaoCompleto = new AtomicInteger();
    private Boolean modo4Colunas = true;
    private int colunasNaTela = 4;
    int ci = 1;
    /**
     * No member of this class changes it from 0, yet equals and hashCode use it.
     */
    private int modoExibicao = 0;
    /**
     * Turns true on the first ring write; alterarModoExibicao does not reset it.
     */
    private Boolean ativado = false;
    private int[] DI, DII, DIILong, DIII, aVR, aVL, aVF, V1_10, V2_10, V3_10, V4_10, V5_10, V6_10;
    // Derivacoes completas.
    private List<Integer> DI_COMPLETO, DII_COMPLETO, DIII_COMPLETO, aVR_COMPLETO, aVL_COMPLETO,
            aVF_COMPLETO, V1_10_COMPLETO, V2_10_COMPLETO, V3_10_COMPLETO, V4_10_COMPLETO,
            V5_10_COMPLETO, V6_10_COMPLETO;

    /**
     * tamanho is one column of a four-column layout over 12 seconds, plus one: at 500 samples per
     * second, 500 * 12 = 6000, 6000 / 4 = 1500, giving 1501.
     */
    public ECGSample(int amostragem) {
        this.tamanho = (amostragem * 12);
        this.tamanho = this.tamanho / this.colunasNaTela;
        this.tamanho++;
        this.amostragem = amostragem;
        init();
    }

    /**
     * tamanho comes from an explicit count instead: 500 and 10 give 5001. Buffer sizes still
     * follow the fixed twelve-second capture time.
     */
    public ECGSample(int amostragem, int quantAmostras) {
        this.tamanho = (amostragem * quantAmostras);
        this.tamanho++;
        this.amostragem = amostragem;
        init();
    }

    /**
     * Creates the lists and arrays that setSamples needs, in the current mode, four columns by
     * default.
     */
    public void init() {
        this.valorDeCorte = this.tamanho;
        this.alterarModoExibicao(modo4Colunas);
    }

    /**
     * Row order is 0 DI, 1 DII, 2 DIII, 3 aVR, 4 aVL, 5 aVF, 6 to 11 V1 to V6. DII and DIILong
     * share row 1, so a write through one appears in the other. Positions and valorDeCorte stay as
     * they are, so each row needs at least valorDeCorte entries or the next setSamples indexes
     * past its end.
     */
    public void preencherAmostras(int Derivacoes[][]) {
        // Inicia os arrays
        this.DI = Derivacoes[0];
        this.DII = Derivacoes[1];
        this.DIILong = Derivacoes[1];
        this.DIII = Derivacoes[2];
        this.aVR = Derivacoes[3];
        this.aVL = Derivacoes[4];
        this.aVF = Derivacoes[5];
        this.V1_10 = Derivacoes[6];
        this.V2_10 = Derivacoes[7];
        this.V3_10 = Derivacoes[8];
        this.V4_10 = Derivacoes[9];
        this.V5_10 = Derivacoes[10];
        this.V6_10 = Derivacoes[11];
    }

    /**
     * Discards all stored samples. At 500 samples per second the cutoff is 500 * 12 + 1 = 6001,
     * the DIILong length; in four-column mode the other arrays get 6001 / 4 + 1 = 1501 slots,
     * otherwise 6001. The mode must be non-null, since the if unboxes it.
     */
    public void alterarModoExibicao(Boolean modo4Colunas) {
        // Reseta valores
        this.valorAtual = 0;
        this.posicaoAtual = 0;
        this.posicaoAtualLong = 0;
        this.posicaoCompleto.set(0);

        //Verificador de Coluna - Define valor de acordo com o modo de exibicao.
        this.valorDeCorte = ((this.amostragem * this.tempoCaptura) + 1);
        this.modo4Colunas = modo4Colunas;

        // Reseta as Derivacoes
        DI_COMPLETO = new ArrayList<>();
        DII_COMPLETO = new ArrayList<>();
        DIII_COMPLETO = new ArrayList<>();
        aVR_COMPLETO = new ArrayList<>();
        aVL_COMPLETO = new ArrayList<>();
        aVF_COMPLETO = new ArrayList<>();
        V1_10_COMPLETO = new ArrayList<>();
        V2_10_COMPLETO = new ArrayList<>();
        V3_10_COMPLETO = new ArrayList<>();
        V4_10_COMPLETO = new ArrayList<>();
        V5_10_COMPLETO = new ArrayList<>();
        V6_10_COMPLETO = new ArrayList<>();

        // Cria a derivacao longa (DII) com o tamanho completo.
        DIILong = new int[this.valorDeCorte];

        //4 Colunas
        if (modo4Colunas) {
            this.valorDeCorte = this.valorDeCorte / 4 + 1;
        }

        // Reseta os arrays para o tamanho correto.
        this.DI = new int[this.valorDeCorte];
        this.DII = new int[this.valorDeCorte];
        this.DIII = new int[this.valorDeCorte];
        this.aVR = new int[this.valorDeCorte];
        this.aVL = new int[this.valorDeCorte];
        this.aVF = new int[this.valorDeCorte];
        this.V1_10 = new int[this.valorDeCorte];
        this.V2_10 = new int[this.valorDeCorte];
        this.V3_10 = new int[this.valorDeCorte];
        this.V4_10 = new int[this.valorDeCorte];
        this.V5_10 = new int[this.valorDeCorte];
        this.V6_10 = new int[this.valorDeCorte];
    }

    //Forma completa de elmentos armazenados.
    public void setAmostrasCompletas(int[] derivations) {

        // Insere todas as Derivacoes nas listas completas.
        if (DI_COMPLETO.size() >= (this.amostragem * this.tempoCaptura) - 3) { // Remove a amostra mais antiga.
            // Only DI's size is checked, so the twelve lists must stay equally long, which they do
            // while only this method changes them. Each list is capped at amostragem * 12 - 3
            // entries: at 500 samples per second, once it holds 5997 the oldest entry is dropped
            // before each add. remove(0) shifts the whole list.
            DI_COMPLETO.remove(0);
            DII_COMPLETO.remove(0);
            DIII_COMPLETO.remove(0);
            aVR_COMPLETO.remove(0);
            aVL_COMPLETO.remove(0);
            aVF_COMPLETO.remove(0);
            V1_10_COMPLETO.remove(0);
            V2_10_COMPLETO.remove(0);
            V3_10_COMPLETO.remove(0);
            V4_10_COMPLETO.remove(0);
            V5_10_COMPLETO.remove(0);
            V6_10_COMPLETO.remove(0);
        }
        // Adiciona o conteudo no final.
        DI_COMPLETO.add(derivations[0]);
        DII_COMPLETO.add(derivations[1]);
        DIII_COMPLETO.add(derivations[2]);
        aVR_COMPLETO.add(derivations[3]);
        aVL_COMPLETO.add(derivations[4]);
        aVF_COMPLETO.add(derivations[5]);
        V1_10_COMPLETO.add(derivations[6]);
        V2_10_COMPLETO.add(derivations[7]);
        V3_10_COMPLETO.add(derivations[8]);
        V4_10_COMPLETO.add(derivations[9]);
        V5_10_COMPLETO.add(derivations[10]);
        V6_10_COMPLETO.add(derivations[11]);
    }

    //Forma 4 colunas dos elementos armazenados.
    public void setAmostrasModo4Colunas(int[] derivations) {

        // Insere as Derivacoes conforme o modo de exibicao.
        this.DI()[this.posicaoAtual] = derivations[0];
        // Writes at the current positions without advancing them, so calling this alone twice
        // overwrites the same slot. DII goes both to its ring at posicaoAtual and to the long copy
        // at posicaoAtualLong.
        this.DII()[this.posicaoAtual] = derivations[1];
        this.DIILong()[this.posicaoAtualLong] = derivations[1];
        this.DIII()[this.posicaoAtual] = derivations[2];
        this.aVR()[this.posicaoAtual] = derivations[3];
        this.aVL()[this.posicaoAtual] = derivations[4];
        this.aVF()[this.posicaoAtual] = derivations[5];
        this.V1_10()[this.posicaoAtual] = derivations[6];
        this.V2_10()[this.posicaoAtual] = derivations[7];
        this.V3_10()[this.posicaoAtual] = derivations[8];
        this.V4_10()[this.posicaoAtual] = derivations[9];
        this.V5_10()[this.posicaoAtual] = derivations[10];
        this.V6_10()[this.posicaoAtual] = derivations[11];
        this.ativado = true;
    }

    // Funcao Principal de insercao.
    public void setSamples(int[]... derivations)
            throws Exception {
        // Wrapping before writing keeps posicaoAtual between 0 and valorDeCorte - 1, the ring
        // length: with 1501 slots, the call after writing slot 1500 starts again at 0.
        if (this.posicaoAtual >= this.valorDeCorte) {
            this.posicaoAtual = 0;
        }
        // The long copy wraps four slots early: with length 6001, writes cover indices 0 to 5996,
        // 5997 positions, the same cap the lists keep.
        if (this.posicaoAtualLong >= this.DIILong.length - 4) {
            this.posicaoAtualLong = 0;
        }

        // Positions advance once per call, not per row, so several rows passed together land in
        // the same ring slot and only the last stays, while each is still appended to the lists.
        // With no rows nothing is written but positions still advance.
        for (int[] derivation : derivations) {
            setAmostrasCompletas(derivation);
            setAmostrasModo4Colunas(derivation);
        }

        // Salva as posicoes das amostras.
        this.posicaoAtual++;
        this.posicaoAtualLong++;
        this.posicaoCompleto.set(this.posicaoCompleto.get() + 1);
    }

    /**
     * Reports the constructor's figure, which need not match any array length; setTamanho changes
     * only this field.
     */
    public int getTamanho() {
        return tamanho;
    }

    public int[] DI() {
        return DI;
    }

    public int[] DII() {
        return DII;
    }

    public int[] DIILong() {
        return DIILong;
    }

    public int[] DIII() {
        return DIII;
    }

    public int[] aVR() {
        return aVR;
    }

    public int[] aVL() {
        return aVL;
    }

    public int[] aVF() {
        return aVF;
    }

    public int[] V1_10() {
        return V1_10;
    }

    public int[] V2_10() {
        return V2_10;
    }

    public int[] V3_10() {
        return V3_10;
    }

    public int[] V4_10() {
        return V4_10;
    }

    public int[] V5_10() {
        return V5_10;
    }

    public int[] V6_10() {
        return V6_10;
    }

    public void setTamanho(int tamanho) {
        this.tamanho = tamanho;
    }

    /**
     * Replaces the array as given; setSamples still writes up to index valorDeCorte - 1, so a
     * replacement needs at least that many entries. The same holds for every array setter here.
     */
    public void setDI(int[] DI) {
        this.DI = DI;
    }

    public void setDII(int[] DII) {
        this.DII = DII;
    }

    public void setDIILong(int[] DIILong) {
        this.DIILong = DIILong;
    }

    public void setDIII(int[] DIII) {
        this.DIII = DIII;
    }

    public void setaVR(int[] aVR) {
        this.aVR = aVR;
    }

    public void setaVL(int[] aVL) {
        this.aVL = aVL;
    }

    public void setaVF(int[] aVF) {
        this.aVF = aVF;
    }

    public void setV1_10(int[] V1_10) {
        this.V1_10 = V1_10;
    }

    public void setV2_10(int[] V2_10) {
        this.V2_10 = V2_10;
    }

    public void setV3_10(int[] V3_10) {
        this.V3_10 = V3_10;
    }

    public void setV4_10(int[] V4_10) {
        this.V4_10 = V4_10;
    }

    public void setV5_10(int[] V5_10) {
        this.V5_10 = V5_10;
    }

    public void setV6_10(int[] V6_10) {
        this.V6_10 = V6_10;
    }

    public int getAmostragem() {
        return amostragem;
    }

    /**
     * After each setSamples call this points at the next slot, so it can equal valorDeCorte until
     * the next call wraps it.
     */
    public int getPosicaoAtual() {
        return posicaoAtual;
    }

    public int getPosicaoAtualLong() {
        return posicaoAtualLong;
    }

    public int getCi() {
        return ci;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares arrays, lists and the position
     * counter with this instance; writes through either show in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getPosicaoCompleto() {
        return posicaoCompleto.get();
    }

    public void setPosicaoCompleto(int posicaoCompleto) {
        this.posicaoCompleto.set(posicaoCompleto);
    }

    public List<Integer> getDI_COMPLETO() {
        return DI_COMPLETO;
    }

    public void setDI_COMPLETO(List<Integer> DI_COMPLETO) {
        this.DI_COMPLETO = DI_COMPLETO;
    }

    public List<Integer> getDII_COMPLETO() {
        return DII_COMPLETO;
    }

    public void setDII_COMPLETO(List<Integer> DII_COMPLETO) {
        this.DII_COMPLETO = DII_COMPLETO;
    }

    public List<Integer> getDIII_COMPLETO() {
        return DIII_COMPLETO;
    }

    public void setDIII_COMPLETO(List<Integer> DIII_COMPLETO) {
        this.DIII_COMPLETO = DIII_COMPLETO;
    }

    public List<Integer> getaVR_COMPLETO() {
        return aVR_COMPLETO;
    }

    public void setaVR_COMPLETO(List<Integer> aVR_COMPLETO) {
        this.aVR_COMPLETO = aVR_COMPLETO;
    }

    public List<Integer> getaVL_COMPLETO() {
        return aVL_COMPLETO;
    }

    public void setaVL_COMPLETO(List<Integer> aVL_COMPLETO) {
        this.aVL_COMPLETO = aVL_COMPLETO;
    }

    public List<Integer> getaVF_COMPLETO() {
        return aVF_COMPLETO;
    }

    public void setaVF_COMPLETO(List<Integer> aVF_COMPLETO) {
        this.aVF_COMPLETO = aVF_COMPLETO;
    }

    public List<Integer> getV1_10_COMPLETO() {
        return V1_10_COMPLETO;
    }

    public void setV1_10_COMPLETO(List<Integer> V1_10_COMPLETO) {
        this.V1_10_COMPLETO = V1_10_COMPLETO;
    }

    public List<Integer> getV2_10_COMPLETO() {
        return V2_10_COMPLETO;
    }

    public void setV2_10_COMPLETO(List<Integer> V2_10_COMPLETO) {
        this.V2_10_COMPLETO = V2_10_COMPLETO;
    }

    public List<Integer> getV3_10_COMPLETO() {
        return V3_10_COMPLETO;
    }

    public void setV3_10_COMPLETO(List<Integer> V3_10_COMPLETO) {
        this.V3_10_COMPLETO = V3_10_COMPLETO;
    }

    public List<Integer> getV4_10_COMPLETO() {
        return V4_10_COMPLETO;
    }

    public void setV4_10_COMPLETO(List<Integer> V4_10_COMPLETO) {
        this.V4_10_COMPLETO = V4_10_COMPLETO;
    }

    public List<Integer> getV5_10_COMPLETO() {
        return V5_10_COMPLETO;
    }

    public void setV5_10_COMPLETO(List<Integer> V5_10_COMPLETO) {
        this.V5_10_COMPLETO = V5_10_COMPLETO;
    }

    public List<Integer> getV6_10_COMPLETO() {
        return V6_10_COMPLETO;
    }

    public void setV6_10_COMPLETO(List<Integer> V6_10_COMPLETO) {
        this.V6_10_COMPLETO = V6_10_COMPLETO;
    }

    public Boolean getAtivado() {
        return ativado;
    }

    public void setAtivado(Boolean ativado) {
        this.ativado = ativado;
    }

    /**
     * Uses only tamanho, amostragem and modoExibicao, matching equals, so stored samples and
     * positions play no part: two instances built by the first constructor at 500 samples per
     * second compare equal whatever they hold.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + this.tamanho;
        hash = 89 * hash + this.amostragem;
        hash = 89 * hash + this.modoExibicao;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ECGSample other = (ECGSample) obj;
        if (this.tamanho != other.tamanho) {
            return false;
        }
        if (this.amostragem != other.amostragem) {
            return false;
        }
        if (this.modoExibicao != other.modoExibicao) {
            return false;
        }
        return true;
    }
}
