package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor;

import java.util.Arrays;

/**
 * Holds one fixed set of IIR coefficients picked by sampling rate. The b, a and zi fields are
 * never written after construction, because every filter call works on clones or fresh arrays.
 */
public class FiltrosECG {

	private Double b[];
	private Double a[];
	private Double zi[];

	/**
	 * Only 300, 500, 600, 900, 1000 and 1200 samples per second have tables. Any other rate leaves
	 * b, a and zi null, and every filter call then throws NullPointerException.
	 */
	public FiltrosECG(int amonstrasPorSegundo) {

		my_butter_coeffs(amonstrasPorSegundo);

	}

	/*
	 * Filtro unidirecional - myfilter(Double b[],Double a[], Double amostra[], Double zi[])
	 * Filtro bidirecional - myfiltfilt(Double b[],Double a[], Double amostra[], Double zi[]) 
	 * Filtros retornam a amostra filtrada no mesmo formato de entrada das amostras	
	 * */
	
	public String aplicarFiltroUnidirecional(String amostra) {
				
		// Unlike the bidirectional path, this uses zi unscaled. zi is cloned because myfilter
		// overwrites its state array.
		Double[] amostraFiltrada = myfilter(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());		
		return converterAmostraParaString(amostraFiltrada);
		
	}

	public String aplicarFiltroBidirecional(String amostra) {		
		
		Double[] amostraFiltrada = myfiltfilt(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());			
		return converterAmostraParaString(amostraFiltrada);
	}

	public int[] aplicarFiltroBidirecional(int[] amostra) {	
		
		Double[] amostraFiltrada = myfiltfilt(b.clone(), a.clone(), converterAmostraParaDouble(amostra), zi.clone());			
		return converterAmostraParaInteger(amostraFiltrada);
		
	}
	
	/**
	 * Zero-phase filtering: pad both ends, filter forward, reverse, filter again, reverse back.
	 * Input needs at least nfact + 2 samples (11 with four coefficients), otherwise indexing
	 * throws.
	 */
	private Double[] myfiltfilt(Double[] b, Double[] a,	Double[] amostra, Double[] zi) {

		// length of the edge padding
		int nfact = 3 * (a.length - 1);

		// With a.length 4, nfact is 9, so the left pad holds 2*x[0] - x[i] for i = 9 down to 1,
		// which is nine values mirrored around x[0].
		int tamanhoAmostra = amostra.length;

		// pad the data vector with endpoints, which
		// minimizes transients
		Double[] vetor1 = subtrairVetorInvertido(2 * amostra[0], amostra, 0, nfact);
		// The right pad is 2*x[L-1] - x[i] for i = L-2 down to L-10, also nine values mirrored
		// around the last sample.
		Double[] vetor3 = subtrairVetorInvertido( 2 * amostra[tamanhoAmostra-1], amostra, tamanhoAmostra - 2 - nfact, tamanhoAmostra - 2);
				
		// Both state scalings below read element 0 of the padded vector, not the original first or
		// last sample.
		amostra = concaternarVetores(vetor1, amostra, vetor3);
		
		// forward pass, initial state scaled by the first sample
		amostra = myfilter(b, a, amostra, multiplicarVetor(zi.clone(), amostra[0]));

		// reverse the array
		amostra = inverterVetor(amostra);
		
		// backward pass over the reversed data
		amostra = myfilter(b, a, amostra, multiplicarVetor(zi.clone(), amostra[0]));		

		// reverse the array one last time
		amostra = inverterVetor(amostra);		

		// Both pads are removed, so the result has the same length as the input.
		return Arrays.copyOfRange(amostra, nfact, nfact + tamanhoAmostra);

	}

	/**
	 * Direct form II transposed. a[0] must be 1 because outputs are never divided by it, and b, a
	 * and z must share a length. The method writes into z. z[n-1] is read but never written, so it
	 * keeps its initial value.
	 */
	private Double[] myfilter(Double[] b, Double[] a, Double[] amostra, Double[] z) {

		int n = a.length;
		int tamanhoAmostra = amostra.length;
		
		Double[] amostraFiltrada = new Double[tamanhoAmostra];	
		
		for (int m = 0; m < tamanhoAmostra; m++) {
			amostraFiltrada[m] = b[0] * amostra[m] + z[0];			
			for (int i = 1; i < n; i++) {
				// Ascending i matters: z[i] is read here before the next step overwrites it.
				z[i - 1] = b[i] * amostra[m] + z[i] - a[i] * amostraFiltrada[m];
			}
		}
		
		return amostraFiltrada;

	}

	/*
	 * Metodo para inverter um vetor Double
	 * */
	private Double[] inverterVetor(Double[] vetor) {
	
		Double[] retorno = new Double[vetor.length];
		
		int cont = 0;
		
		for(int i = vetor.length - 1; i >= 0; i--){
			
			retorno[cont] = vetor[i];
			cont++;			
		}
		
		return retorno;		
	}
	
	/*
	 * Metodo para multiplicar Double[] * Double	 
	 * */
	private Double[] multiplicarVetor(Double[] vetor, Double multiplicador) {
		
		Double[] retorno = new Double[vetor.length];
		
		for(int i = 0 ; i < vetor.length; i++){		
			retorno[i] = vetor[i] * multiplicador;		
		}
		
		return retorno;		
	}
	
	/*
	 * Metodo para concatenar 3 vetores Double	 
	 * */
	private Double[] concaternarVetores(Double[] vetor1, Double[] vetor2, Double[] vetor3) {
	
		Double[] retorno = new Double[vetor1.length + vetor2.length + vetor3.length];	
		
		int cont = 0;
		
		for(int i = 0 ; i < vetor1.length; i++){
			
			retorno[cont] = vetor1[i];
			cont++;	
		}
		
		for(int i = 0 ; i < vetor2.length; i++){
			
			retorno[cont] = vetor2[i];
			cont++;	
		}
		
		for(int i = 0 ; i < vetor3.length; i++){
			
			retorno[cont] = vetor3[i];	
			cont++;
		}
		
		return retorno;
	}
	
	/*
	 * Metodo para subtrair os elementos de um vetor de Double de uma constante,
	 * de posFinal ate posInicial (exclusivo), em ordem inversa
	 * */
	private Double[] subtrairVetorInvertido(Double valor, Double[] vetor, int posInicial, int posFinal) {
		
		// Reads vetor[posFinal] down to vetor[posInicial + 1], so posInicial itself is excluded.
		Double[] retorno = new Double[posFinal - posInicial];	
		
		int y = 0;
		
		for(int i = posFinal; i > posInicial; i--){
			
			retorno[y] = valor - vetor[i];
			y++;			
		}
		
		return retorno;		
	}
	
	
	/**
	 * Every table has a[0] = 1.0 and ends zi with 0.0, which myfilter depends on.
	 */
	private void my_butter_coeffs(int frequencia) {
		
		
		// 300 Hz

		if (frequencia == 300) {

			b = new Double[] { 0.991657389432111, -2.974972168296334, 2.974972168296334, -0.991657389432111 };
			a = new Double[] { 1.0, -2.983244888175193, 2.966629849266392, -0.983384378015305 };

			zi = new Double[] { -0.991657388816874, 1.983314777644058,	-0.991657388827097, 0.0 };

		} 

		// 500 Hz

		else if (frequencia == 500) {

			b = new Double[] {0.994986058442272, -2.984958175326816, 2.984958175326816, -0.994986058442272 };
			a = new Double[] {1.0, -2.989946914091736, 2.979944296951953, -0.989997256494488 };

			zi = new Double[] {-0.994986057554526, 1.989972115117976, -0.994986057563406, 0.0 };

		} 
		
		// 600 Hz
		
		else if (frequencia == 600) {

			b = new Double[] {0.995819967490766, -2.9874599024723, 2.9874599024723, -0.995819967490766 };
			a = new Double[] {1.0, -2.99162242571502, 2.9832799065578, -0.991657407653311 };

			zi = new Double[] {-0.995819966858939, 1.99163993372317, -0.995819966864211, 0.0 };

		} 	
		

		// 900 Hz
		
		else if (frequencia == 900) {

			b = new Double[] {0.997211367768031, -2.99163410330409, 2.99163410330409, -0.997211367768031 };
			a = new Double[] {1.0, -2.99441494820833, 2.98884548193013, -0.994430512005787 };

			zi = new Double[] {-0.997211348922824, 1.9944226979509, -0.997211349027782, 0.0 };

		} 
		
		// 1000 Hz
		
		else if (frequencia == 1000) {

			b = new Double[] {0.995819967490766, -2.9874599024723, 2.9874599024723, -0.995819967490766 };
			a = new Double[] {1.0, -2.994973453077183, 2.989959531303781, -0.994986062391207 };

			zi = new Double[] {-0.997489885639811, 1.994979771255529, -0.997489885615778, 0.0 };

		} 
		
		// 1200 Hz
		
		else if (frequencia == 1200) {

			b = new Double[] {0.997907796230663, -2.99372338869199, 2.99372338869199, -0.997907796230663 };
			a = new Double[] {1.0, -2.9958112105608, 2.99163118950657, -0.995819969777939 };

			zi = new Double[] {-0.997907762606109, 1.99581552535306, -0.99790776274666, 0.0 };

		} 		
		
	}

	public Double[] converterAmostraParaDouble(String amostra) {
			
		// split drops trailing empty tokens, so the "1;2;" form written below parses back to two
		// values. An empty string still gives one empty token, and parseDouble throws
		// NumberFormatException.
		String[] vetor = amostra.split(";");	
		Double amostraConvertida[] = new Double[vetor.length];
		
		for(int i=0; i<vetor.length; i++){
			amostraConvertida[i] = Double.parseDouble(vetor[i]);				
		}
		
		return amostraConvertida;	
	}
	
	public String converterAmostraParaString(Double[] amostra) {
		StringBuilder builder = new StringBuilder();
		
		for (Double d : amostra) {
			// intValue truncates toward zero: 1.7 gives 1 and -1.7 gives -1. Every value,
			// including the last, is followed by ";".
			builder.append(String.valueOf(d.intValue())).append(";");
		}
		
		return builder.toString();		
	}
	
	public int[] converterAmostraParaInteger(Double[] amostra) {
		
		int[] retorno =new int[amostra.length];
		
		for(int i=0; i< amostra.length; i++){			
			// Truncates toward zero like the string form, and NaN becomes 0.
			retorno[i] = amostra[i].intValue();			
		}
				
		return retorno;		
	}
	
	public Double[] converterAmostraParaDouble(int[] amostra) {
		
		Double[] retorno =new Double[amostra.length];
		
		for(int i=0; i< amostra.length; i++){			
			retorno[i] = Double.valueOf(amostra[i]);			
		}
		
		return retorno;		
	}
	
}
