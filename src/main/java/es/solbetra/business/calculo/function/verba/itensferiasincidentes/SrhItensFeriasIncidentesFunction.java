/*
 * Gathers, from the context's already-processed vacation calculations, the items that belong to
 * this registration's person and whose verba incides on the CODAGRUPADOR agrupador. Each match is
 * logged, and the items themselves are returned.
 */
package es.solbetra.business.calculo.function.verba.itensferiasincidentes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.util.List;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.ArrayList;

public class SrhItensFeriasIncidentesFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Itens Férias Incidentes";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhItensFeriasIncidentesFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public List<SrhItemCalculoModel> calcular() {
		// Itens dos cálculos de férias já processados da matrícula cujas verbas incidem no agrupador
		rc.appendRecuo();
		// CODAGRUPADOR is read once through parametroObrigatorio, before the scan.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		List<SrhItemCalculoModel> itens = new ArrayList<SrhItemCalculoModel>();
		for (SrhCalculoModel calculo : getContexto().getCalculosFeriasJaProcessadas()) {
			// Calculations are matched by person id, so every processed vacation calculation of
			// the same person is considered.
			if (!calculo.getPessoaPublica().getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica())) {
				continue;
			}
			for (SrhItemCalculoModel item : calculo.getItens()) {
				// The incidence test runs per item through the context's incidences; matching
				// items are added as the same objects, not copies, in calculation order.
				if (getContexto().getIncidencias().isVerbaIncideNoAgrupador(item.getVerba().getNrVerba(), codAgrupador)) {
					rc.append("Férias " + item.getVerba().getNrVerba() + " " + TreatNull.getString(item.getVerba().getNmVerba()).trim() + ": " + item.getValor());
					itens.add(item);
				}
			}
		}
		return itens;
	}
}
