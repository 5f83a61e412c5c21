package es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;

public class SrhBeneficiarioPensaoAlimenticiaSequenciaFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Beneficiário Pensão Alimentícia Sequência";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public SrhBeneficiarioPensaoAlimenticiaModel calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
