/*
 * Returns the initial-level salary of the main matrícula's cargo, as computed by
 * RemuneracaoBasicaUtil.valorNivelInicialCargo, and logs it. It takes no parameters.
 * SrhVlAtsFunction runs it with a one-element list to get the cargo-based base for the bonus.
 */
package es.solbetra.business.calculo.function.cargo.valor.nivelinicial;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;

public class VlNivelInicialCargoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlNivelInicialCargo";

	private List<MatriculaCalc> matriculas;

	public VlNivelInicialCargoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		bigDecimal = RemuneracaoBasicaUtil.valorNivelInicialCargo(getContexto(), matriculaPrincipal(matriculas));
		rc.append("Nível inicial do cargo: " + bigDecimal);
		return bigDecimal;
	}
}
