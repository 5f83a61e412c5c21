/*
 * Returns, as a BigDecimal, the number of Sundays that DiasCompetencia.domingos counts in a
 * competência chosen from the signature's parameters. The count is logged as month/year.
 */
package es.solbetra.business.calculo.function.mes.nrdomingos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhNrDomingosMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "NrDomingosMes";

	private AssinaturaFunction assinatura;

	public SrhNrDomingosMesFunction(Contexto contexto, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Parameters are extracted inside calcular, so the signature is read when the function
		// runs rather than when it is built.
		SrhCompetenciaModel competencia = obterCompetencia(assinatura.extrairParametros());
		bigDecimal = new BigDecimal(DiasCompetencia.domingos(competencia));
		rc.append("Domingos de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + bigDecimal);
		return bigDecimal;
	}
}
