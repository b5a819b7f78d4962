/*
 * Runs a fixed four-coefficient recursive filter, picked by sampling rate in the constructor, over
 * samples given as semicolon-separated text or as int arrays. The public methods convert the input
 * to Double[], then run myfilter once, or run myfiltfilt (forward pass, reverse, second pass,
 * reverse). They then convert the result back, truncating each value to an integer. b, a and zi
 * are kept across calls, so each call passes clones, because myfilter overwrites its state array
 * in place.
 */
package br.jalrivo.hc.telessaude.telediagnostico.teb;

import java.util.Arrays;

public class FiltrosECG {

    /**
     * b and a hold four coefficients each, with a[0] set to 1.0. zi holds the starting state,
     * which myfiltfilt scales by the first value of each pass.
     */
    private Double[] b;
    private Double[] a;
    private Double[] zi;

    /**
     * Only the rates 300, 500, 600, 900, 1000 and 1200 set the coefficients. Any other rate leaves
     * b, a and zi null, so the apply methods then throw NullPointerException on clone.
     */
    public FiltrosECG(int amonstrasPorSegundo){
        this.my_butter_coeffs(amonstrasPorSegundo);
    }

    public String aplicarFiltroUnidirecional(String amostra){
        Double[] amostraFiltrada = myfilter(b.clone(),a.clone(),this.converterAmostraParaDouble(amostra),zi.clone());
        return this.converterAmostraParaString(amostraFiltrada);
    }

    public String aplicarFiltroBidirecional(String amostra){
        Double[] amostraFiltrada = myfiltfilt(b.clone(),a.clone(),this.converterAmostraParaDouble(amostra),zi.clone());
        return this.converterAmostraParaString(amostraFiltrada);
    }

    public int[] aplicarFiltroBidirecional(int[] amostra){
        Double[] amostraFiltrada = myfiltfilt(b.clone(),a.clone(),this.converterAmostraParaDouble(amostra),zi.clone());
        return this.converterAmostraParaInteger(amostraFiltrada);
    }

    //----------FUNÇÕES -----------

    private Double[] myfiltfilt(Double[] b, Double[] a, Double[] amostra, Double[] zi ){

        // With four entries in a, nfact is 3 * 3 = 9 padding samples at each end.
        int nfact = 3 * (a.length - 1);
        int tamanhoAmostra = amostra.length;

        // Both ends are padded with values mirrored through the end sample (2*x[0] - x[k]). With
        // nfact 9, the front gets 9 values built from x[9] down to x[1], and the back gets 9
        // built from x[L-2] down to x[L-10]. The input therefore needs at least 10 samples.
        Double[] vetor1 = this.subtrairVetorInvertido(2*amostra[0],amostra,0,nfact);
        Double[] vetor3 = this.subtrairVetorInvertido(2*amostra[tamanhoAmostra-1],amostra,tamanhoAmostra-2-nfact,tamanhoAmostra-2);

        // The padding is trimmed after both passes, so the result has the same length as the
        // input.
        amostra = this.concaternarVetores(vetor1,amostra,vetor3);

        // The state starts at zi times the first padded value. multiplicarVetor builds a new
        // array, so myfilter's in-place updates never reach zi.
        amostra = this.myfilter(b,a,amostra, this.multiplicarVetor(zi.clone(),amostra[0]));

        // Reversing, filtering and reversing again runs the second pass backwards in time over the
        // forward-pass output.
        amostra = this.inverterVetor(amostra);

        amostra = this.myfilter(b,a,amostra, this.multiplicarVetor(zi.clone(),amostra[0]));

        amostra = this.inverterVetor(amostra);

        // Skipping vetor1.length (9) values and keeping tamanhoAmostra of them drops both pads.
        return Arrays.copyOfRange(amostra, vetor1.length, vetor1.length + tamanhoAmostra);

    }

    /**
     * Computes y[m] = b[0]*x[m] + z[0], then z[i-1] = b[i]*x[m] + z[i] - a[i]*y[m] for i from 1 to
     * n-1. z is changed in place. z[n-1] is read but never written, so it keeps its starting value
     * (0.0 from zi). a[0] is never read, so the recurrence only matches the coefficients when a[0]
     * is 1.
     */
    private Double[] myfilter(Double[] b, Double[] a, Double[] amostra, Double[] z ){

        final int n = a.length;
        final int tamanhoAmostra = amostra.length;

        Double[] amostraFiltrada = new Double[tamanhoAmostra];

        for(int m=0; m < tamanhoAmostra;m++){

            amostraFiltrada[m] = b[0]*amostra[m]+z[0];

            for(int i=1;i<n;i++){

                z[i-1] = b[i]*amostra[m] + z[i] - a[i]*amostraFiltrada[m];

            }

        }
        return amostraFiltrada;
    }

    private Double[] inverterVetor(Double[] vetor){
        Double[] retorno = new Double[vetor.length];
        int cont = 0;
        for(int i=vetor.length-1;i>=0;i--){
            retorno[cont] = vetor[i];
            cont++;
        }
        return retorno;
    }

    private Double[] multiplicarVetor(Double[] vetor, Double multiplicador){
        Double[] retorno = new Double[vetor.length];
        for (int i=0;i<vetor.length;i++){
            retorno[i] = vetor[i]*multiplicador;
        }
        return retorno;
    }

    private Double[] concaternarVetores(Double[] vetor1, Double[] vetor2, Double[] vetor3){
        Double[] retorno = new Double[vetor1.length+vetor2.length+vetor3.length];
        int cont = 0;
        for(int i=0;i<vetor1.length;i++){
            retorno[cont] = vetor1[i];
            cont++;
        }

        for(int i=0;i<vetor2.length;i++){
            retorno[cont] = vetor2[i];
            cont++;
        }

        for(int i=0;i<vetor3.length;i++){
            retorno[cont] = vetor3[i];
            cont++;
        }
        return retorno;
    }

    /**
     * Returns posFinal - posInicial values: valor minus vetor[posFinal], then minus
     * vetor[posFinal-1], and so on down to vetor[posInicial+1], since the lower bound is
     * exclusive.
     */
    private Double[] subtrairVetorInvertido(Double valor, Double[] vetor, int posInicial, int posFinal ){
        Double[] retorno = new Double[posFinal-posInicial];
        int y = 0;
        for (int i=posFinal;i>posInicial;i--){
            retorno[y] = valor - vetor[i];
            y++;
        }
        return retorno;
    }

    private void my_butter_coeffs( int frequencia){
        switch (frequencia) {
            case 300:
                this.b = new Double[]{0.991657389432111,-2.974972168296334,2.974972168296334,-0.991657389432111};
                this.a = new Double[]{1.0,-2.983244888175193,2.966629849266392,-0.983384378015305};
                this.zi = new Double[]{ -0.991657388816874, 1.983314777644058, -0.991657388827097, 0.0 };
                break;
            case 500:
                this.b = new Double[]{0.994986058442272,-2.984958175326816,2.984958175326816,-0.994986058442272};
                this.a = new Double[]{1.0,-2.989946914091736,2.979944296951953,-0.989997256494488};
                this.zi = new Double[]{ -0.994986057554526, 1.989972115117976, -0.994986057563406, 0.0 };
                break;
            case 600:
                this.b = new Double[]{0.995819967490766,-2.9874599024723,2.9874599024723,-0.995819967490766};
                this.a = new Double[]{1.0,-2.99162242571502,2.9832799065578,-0.991657407653311};
                this.zi = new Double[]{ -0.995819966858939, 1.99163993372317, -0.995819966864211, 0.0 };
                break;
            case 900:
                this.b = new Double[]{0.997211367768031,-2.99163410330409,2.99163410330409,-0.997211367768031};
                this.a = new Double[]{1.0,-2.99441494820833,2.98884548193013,-0.994430512005787};
                this.zi = new Double[]{ -0.997211348922824, 1.9944226979509, -0.997211349027782, 0.0 };
                break;
            case 1000:
                this.b = new Double[]{0.995819967490766,-2.9874599024723,2.9874599024723,-0.995819967490766};
                this.a = new Double[]{1.0,-2.994973453077183,2.989959531303781,-0.994986062391207};
                this.zi = new Double[]{ -0.997489885639811, 1.994979771255529, -0.997489885615778, 0.0 };
                break;
            case 1200:
                this.b = new Double[]{0.997907796230663,-2.99372338869199,2.99372338869199,-0.997907796230663};
                this.a = new Double[]{1.0,-2.9958112105608,2.99163118950657,-0.995819969777939};
                this.zi = new Double[]{ -0.997907762606109, 1.99581552535306, -0.99790776274666, 0.0 };
                break;
        }

    }

    public Double[] converterAmostraParaDouble(String amostra){
        // String.split drops trailing empty strings, so "12;-3;" parses as {12.0, -3.0}, the same
        // format converterAmostraParaString writes. A blank or non-numeric field throws
        // NumberFormatException.
        String[] vetor = amostra.split(";");
        Double[] amostraConvertida = new Double[vetor.length];

        for(int i=0;i<vetor.length;i++){
            amostraConvertida[i] = Double.parseDouble(vetor[i]);
        }

        return amostraConvertida;
    }

    public String converterAmostraParaString(Double[] amostra){
        StringBuilder builder = new StringBuilder();
        for(Double d : amostra) {
            // intValue truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3. Every value,
            // the last included, is followed by ";".
            builder.append(String.valueOf(d.intValue())).append(";");
        }
        return builder.toString();
    }

    public int[] converterAmostraParaInteger(Double[] amostra){
        int[] retorno = new int[amostra.length];
        for(int i = 0;i<amostra.length;i++){
            // Uses the same truncation toward zero as the text form.
            retorno[i] = amostra[i].intValue();
        }
        return retorno;
    }

    public Double[] converterAmostraParaDouble(int[] amostra){
        Double[] retorno = new Double[amostra.length];
        for(int i=0;i<amostra.length;i++){
            retorno[i] = amostra[i]*1.0;
        }
        return retorno;
    }

}
