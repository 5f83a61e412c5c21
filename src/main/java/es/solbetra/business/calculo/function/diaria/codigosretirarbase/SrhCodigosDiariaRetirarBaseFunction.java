/*
 * Returns the diária verbas from the LISTACODIGOS parameter that must leave the base. A verba
 * counts as a diária when its formula text mentions VLDIARIASMES. The diária total and the
 * integral basic remuneration for the calculation's competência are summed over all matrículas.
 * All such verbas are returned when the total does not exceed half the remuneration, and none
 * otherwise.
 */
package es.solbetra.business.calculo.function.diaria.codigosretirarbase;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.diaria.DiariasFunctionUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;
import java.util.ArrayList;

public class SrhCodigosDiariaRetirarBaseFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Códigos Diária Retirar Base";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhCodigosDiariaRetirarBaseFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public List<SrhVerbaModel> calcular() {
		// verbas de diária (as que calculam VlDiariasMes) da lista que saem da base: as diárias de
		// viagem não integram a remuneração quando não passam de 50% da remuneração básica do mês
		rc.appendRecuo();
		List<SrhVerbaModel> retirar = new ArrayList<SrhVerbaModel>();
		// Without LISTACODIGOS there is nothing to examine, so an empty list is returned.
		Parametro listaCodigos = parametros.getParametroPorNome(TpParamFuncaoCalculoType.LISTACODIGOS.name());
		if (listaCodigos == null) {
			return retirar;
		}
		List<SrhVerbaModel> diarias = new ArrayList<SrhVerbaModel>();
		for (SrhVerbaModel verba : listaCodigos.getAsListCodigo()) {
			// The match is a substring test on the upper-cased formula text against the
			// VLDIARIASMES enum name.
			if (TreatNull.getString(verba.getDsVerbaFormula()).toUpperCase().contains(TpFunctionType.VLDIARIASMES.name())) {
				diarias.add(verba);
			}
		}
		// When no listed verba is a diária, the empty list is returned and no totals are computed.
		if (diarias.isEmpty()) {
			return retirar;
		}
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		BigDecimal valorDiarias = BigDecimal.ZERO;
		BigDecimal remuneracao = BigDecimal.ZERO;
		// Both totals are summed over every matrícula, so the comparison is made on the combined
		// figures.
		for (MatriculaCalc matricula : matriculas) {
			valorDiarias = valorDiarias.add(DiariasFunctionUtil.valor(getContexto(), matricula, competencia));
			remuneracao = remuneracao.add(RemuneracaoBasicaUtil.valorIntegral(getContexto(), matricula, competencia));
		}
		// The limit is half the remuneration: 4000 gives 2000, so diárias of exactly 2000 are
		// taken out of the base (the test is <=) while 2001 keeps them in.
		BigDecimal limite = Matematica.dividir(remuneracao, new BigDecimal("2"));
		if (valorDiarias.compareTo(limite) <= 0) {
			retirar.addAll(diarias);
			rc.append("Diárias " + valorDiarias + " até 50% da remuneração (" + limite + "): fora da base");
		} else {
			rc.append("Diárias " + valorDiarias + " acima de 50% da remuneração (" + limite + "): na base");
		}
		// When the total is above the limit, the list stays empty.
		return retirar;
	}
}
