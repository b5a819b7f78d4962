/*
 * Applies a fixed third-order IIR filter to ECG lead samples, with coefficients chosen by sampling
 * rate at construction. The constructor fills the b, a and zi arrays, and each public filter call
 * passes clones of them, so the instance's coefficients stay unchanged across calls. Samples
 * arrive as semicolon-separated text or as int arrays and are converted to Double arrays. They are
 * filtered forward only, or forward and then backward. They are converted back with each value
 * truncated to a whole number.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.conversor;

import java.util.Arrays;

public class FiltrosECG {

    /**
     * Numerator, denominator and initial-state coefficients. a[0] is 1 in every table, which
     * myfilter relies on because it never divides by a[0].
     */
    private Double[] b;
    private Double[] a;
    private Double[] zi;

    /**
     * Only the rates 300, 500, 600, 900, 1000 and 1200 fill the coefficients; any other rate
     * leaves them null, and the filter calls then fail when cloning them.
     */
    public FiltrosECG(int amonstrasPorSegundo) {
	my_butter_coeffs(amonstrasPorSegundo);
    }

    /**
     * Single forward pass with zi used as given, not scaled by the first sample as in the two-pass
     * version.
     */
    public String aplicarFiltroUnidirecional(String amostra) {
	Double[] amostraFiltrada = myfilter(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());
	return converterAmostraParaString(amostraFiltrada);
    }

    /**
     * The returned text ends with a trailing semicolon, which converterAmostraParaDouble accepts
     * again.
     */
    public String aplicarFiltroBidirecional(String amostra) {
	Double[] amostraFiltrada = myfiltfilt(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());
	return converterAmostraParaString(amostraFiltrada);
    }

    public int[] aplicarFiltroBidirecional(int[] amostra) {
	Double[] amostraFiltrada = myfiltfilt(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());
	return converterAmostraParaInteger(amostraFiltrada);
    }

    private Double[] myfiltfilt(Double[] b, Double[] a, Double[] amostra, Double[] zi) {
	// Gives 9 for these four-coefficient tables, which sets the pad length on each side.
	int nfact = 3 * (a.length - 1);
	int tamanhoAmostra = amostra.length;

	// Prepends 9 values 2*x[0]-x[i] for i from 9 down to 1, so the input needs at least 10
	// samples.
	Double[] vetor1 = subtrairVetorInvertido(2 * amostra[0].doubleValue(), amostra, 0, nfact);
	// Appends 9 values 2*x[N-1]-x[i] for i from N-2 down to N-10.
	Double[] vetor3 = subtrairVetorInvertido(2 * amostra[(tamanhoAmostra - 1)].doubleValue(), amostra, tamanhoAmostra - 2 - nfact, tamanhoAmostra - 2);

	amostra = concaternarVetores(vetor1, amostra, vetor3);
	// zi is scaled by the first padded value, starting the filter state in proportion to where the
	// signal begins.
	amostra = myfilter(b, a, amostra, multiplicarVetor(zi.clone(), amostra[0]));
	// Reversing, filtering again and reversing back cancels the phase shift of the forward pass.
	amostra = inverterVetor(amostra);
	amostra = myfilter(b, a, amostra, multiplicarVetor(zi.clone(), amostra[0]));
	amostra = inverterVetor(amostra);

	// Both pads are removed, so the result has the same length as the input.
	return Arrays.copyOfRange(amostra, nfact, nfact + tamanhoAmostra);
    }

    /**
     * Transposed direct form II: each output is b[0]*x plus the first state, and the states then
     * shift down using the new input and output. z is updated in place, which is why callers pass
     * clones. zi[3] is 0 and is never written, so for i = 3 the update is z[2] = b[3]*x - a[3]*y.
     */
    private Double[] myfilter(Double[] b, Double[] a, Double[] amostra, Double[] z) {
	int n = a.length;
	int tamanhoAmostra = amostra.length;
	Double[] amostraFiltrada = new Double[tamanhoAmostra];

	for (int m = 0; m < tamanhoAmostra; m++) {
	    amostraFiltrada[m] = b[0] * amostra[m] + z[0];
	    for (int i = 1; i < n; i++) {
		z[(i - 1)] = (b[i] * amostra[m] + z[i] - a[i] * amostraFiltrada[m]);
	    }
	}
	return amostraFiltrada;
    }

    private Double[] inverterVetor(Double[] vetor) {
	Double[] retorno = new Double[vetor.length];
	int cont = 0;
	for (int i = vetor.length - 1; i >= 0; i--) {
	    retorno[cont] = vetor[i];
	    cont++;
	}
	return retorno;
    }

    /**
     * Returns a new array and leaves the zi clone it receives untouched.
     */
    private Double[] multiplicarVetor(Double[] vetor, Double multiplicador) {
	Double[] retorno = new Double[vetor.length];
	for (int i = 0; i < vetor.length; i++) {
	    retorno[i] = (vetor[i] * multiplicador.doubleValue());
	}
	return retorno;
    }

    private Double[] concaternarVetores(Double[] vetor1, Double[] vetor2, Double[] vetor3) {
	Double[] retorno = new Double[vetor1.length + vetor2.length + vetor3.length];

	int cont = 0;
	for (int i = 0; i < vetor1.length; i++) {
	    retorno[cont] = vetor1[i];
	    cont++;
	}

	for (int i = 0; i < vetor2.length; i++) {
	    retorno[cont] = vetor2[i];
	    cont++;
	}

	for (int i = 0; i < vetor3.length; i++) {
	    retorno[cont] = vetor3[i];
	    cont++;
	}
	return retorno;
    }

    /**
     * Builds posFinal - posInicial values of valor - vetor[i], for i from posFinal down to
     * posInicial + 1, so vetor[posInicial] itself is excluded. With valor = 2*x0 and the range 0
     * to 9, this gives 2x0-x9 through 2x0-x1, a point reflection of the signal about its first
     * sample.
     */
    private Double[] subtrairVetorInvertido(Double valor, Double[] vetor, int posInicial, int posFinal) {
	Double[] retorno = new Double[posFinal - posInicial];
	int y = 0;
	for (int i = posFinal; i > posInicial; i--) {
	    retorno[y] = (valor - vetor[i]);
	    y++;
	}
	return retorno;
    }

    /**
     * Rates with no case fall through and set nothing. In every b table the four values sum to
     * zero, so once the filter settles it passes no constant offset.
     */
    private void my_butter_coeffs(int frequencia) {
	switch (frequencia) {
	    case 300:
		b = new Double[]{0.991657389432111, -2.974972168296334, 2.974972168296334, -0.991657389432111};
		a = new Double[]{1.0, -2.983244888175193, 2.966629849266392, -0.983384378015305};
		zi = new Double[]{-0.991657388816874, 1.983314777644058, -0.991657388827097, 0.0};
		break;
	    case 500:
		b = new Double[]{0.994986058442272, -2.984958175326816, 2.984958175326816, -0.994986058442272};
		a = new Double[]{1.0, -2.989946914091736, 2.979944296951953, -0.989997256494488};
		zi = new Double[]{-0.994986057554526, 1.989972115117976, -0.994986057563406, 0.0};
		break;
	    case 600:
		b = new Double[]{0.995819967490766, -2.9874599024723, 2.9874599024723, -0.995819967490766};
		a = new Double[]{1.0, -2.99162242571502, 2.9832799065578, -0.991657407653311};
		zi = new Double[]{-0.995819966858939, 1.99163993372317, -0.995819966864211, 0.0};
		break;
	    case 900:
		b = new Double[]{0.997211367768031, -2.99163410330409, 2.99163410330409, -0.997211367768031};
		a = new Double[]{1.0, -2.99441494820833, 2.98884548193013, -0.994430512005787};
		zi = new Double[]{-0.997211348922824, 1.9944226979509, -0.997211349027782, 0.0};
		break;
	    case 1000:
		b = new Double[]{0.995819967490766, -2.9874599024723, 2.9874599024723, -0.995819967490766};
		a = new Double[]{1.0, -2.994973453077183, 2.989959531303781, -0.994986062391207};
		zi = new Double[]{-0.997489885639811, 1.994979771255529, -0.997489885615778, 0.0};
		break;
	    case 1200:
		b = new Double[]{0.997907796230663, -2.99372338869199, 2.99372338869199, -0.997907796230663};
		a = new Double[]{1.0, -2.9958112105608, 2.99163118950657, -0.995819969777939};
		zi = new Double[]{-0.997907762606109, 1.99581552535306, -0.99790776274666, 0.0};
		break;
	}
    }

    /**
     * String.split drops trailing empty strings, so "1;-2;" gives [1.0, -2.0]. An empty input or
     * an empty field, as in "1;;2", throws NumberFormatException.
     */
    public Double[] converterAmostraParaDouble(String amostra) {
	String[] vetor = amostra.split(";");
	Double[] amostraConvertida = new Double[vetor.length];
	for (int i = 0; i < vetor.length; i++) {
	    amostraConvertida[i] = Double.parseDouble(vetor[i]);
	}
	return amostraConvertida;
    }

    public String converterAmostraParaString(Double[] amostra) {
	StringBuilder builder = new StringBuilder();
	for (Double d : amostra) {
	    // intValue truncates toward zero, so 1.7 gives 1 and -2.3 gives -2; every value, including
	    // the last, is followed by a semicolon.
	    builder.append(String.valueOf(d.intValue())).append(";");
	}
	return builder.toString();
    }

    public int[] converterAmostraParaInteger(Double[] amostra) {
	int[] retorno = new int[amostra.length];
	for (int i = 0; i < amostra.length; i++) {
	    // Same truncation toward zero as the string form: -2.9 gives -2.
	    retorno[i] = amostra[i].intValue();
	}
	return retorno;
    }

    public Double[] converterAmostraParaDouble(int[] amostra) {
	Double[] retorno = new Double[amostra.length];
	for (int i = 0; i < amostra.length; i++) {
	    retorno[i] = Double.valueOf(amostra[i]);
	}
	return retorno;

    }
}
