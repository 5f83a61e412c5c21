package es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq;

public class SrhBeneficiarioPensaoAlimenticiaSequenciaFunction {
	public Object calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
