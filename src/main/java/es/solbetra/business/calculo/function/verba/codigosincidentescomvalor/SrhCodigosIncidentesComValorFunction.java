/*
 * Turns the computed verbas in the LISTACODIGOS parameter into a new list that holds only the
 * non-zero ones, with discount verbas negated, and logs each one to rc.
 */
package es.solbetra.business.calculo.function.verba.codigosincidentescomvalor;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.util.VerbaCalculada;

import java.util.List;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhVerbaModel;
import java.math.BigDecimal;
import java.util.ArrayList;

public class SrhCodigosIncidentesComValorFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Códigos Incidentes com Valor";

	private Parametros parametros;

	public SrhCodigosIncidentesComValorFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public List<VerbaCalculada> calcular() {
		// Verbas calculadas que entram na soma da base: as de valor zero ficam de fora e as de
		// desconto entram com o valor negativo
		rc.appendRecuo();
		List<VerbaCalculada> comValor = new ArrayList<VerbaCalculada>();
		// Looked up by the enum's name; when the parameter is absent the result is an empty list.
		Parametro listaCodigos = parametros.getParametroPorNome(TpParamFuncaoCalculoType.LISTACODIGOS.name());
		if (listaCodigos == null) {
			return comValor;
		}
		for (VerbaCalculada verbaCalculada : listaCodigos.getAsListCodigoCalculado()) {
			// Null entries and entries whose value is zero are dropped.
			if (verbaCalculada == null || !verbaCalculada.isValorDiferenteDeZero()) {
				continue;
			}
			SrhVerbaModel verba = verbaCalculada.getVerba();
			BigDecimal valor = verbaCalculada.getValor();
			// A discount of 50 is returned as -50.
			if (verba.isDesconto()) {
				valor = valor.negate();
			}
			rc.append(verba.getNrVerba() + " " + TreatNull.getString(verba.getNmVerba()).trim() + ": " + valor);
			// A new VerbaCalculada carries the same verba, propagated parameters and attribution
			// registrations with the signed value, so the input entry keeps its own value.
			comValor.add(new VerbaCalculada(verba, verbaCalculada.getParametrosPropagados(), verbaCalculada.getMatriculasAtribuicao(), valor));
		}
		return comValor;
	}
}
