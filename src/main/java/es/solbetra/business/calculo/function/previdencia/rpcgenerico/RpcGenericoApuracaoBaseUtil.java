/*
 * Builds the complementary-pension incidence base for one registration as a pipeline. It takes the
 * items incident for the given grouping code, then removes the per-diem items named by a nested
 * function. Month-leave items are set aside for separate recalculation, and year-leave items are
 * dropped. The remaining items are calculated, the recalculated month-leave items are added back,
 * only the items with a value are kept, and their sum is returned. Every nested step is appended
 * to the caller's trace with the caller's indent base.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunction;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.SrhTratarVerbasLicencaMesUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class RpcGenericoApuracaoBaseUtil {

	private RpcGenericoApuracaoBaseUtil() {
	}

	public static BigDecimal apurarBaseIncidencia(SrhAbstractFunction chamador, Contexto contexto, MatriculaCalc matricula, Integer codAgrupador) {
		// The same one-element list is passed twice to the accumulator below, so both registration
		// arguments refer to this registration alone.
		List<MatriculaCalc> listMatricula = new MatriculasCalc(matricula).getAsListMatriculasCalc();
		List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(matricula.getVerbasPessoaPublica(), contexto.getIncidencias()).getVerbasIncidencias(codAgrupador);

		SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = new SrhCodigosDiariaRetirarBaseFunctionFactory(contexto)
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes))
				.instanciar(listMatricula);
		// The indent base must be set before calcular so the nested trace nests under the caller.
		codigosDiariaRetirarBaseFunction.setRecuoBase(chamador.getRc().getRecuoBase());
		List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
		chamador.getRc().append(codigosDiariaRetirarBaseFunction);

		// A copy is taken so the removals below leave the original incident list, already handed
		// to the per-diem function as a parameter, untouched.
		List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<>(codigosIncidentes);
		codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);

		SrhTratarVerbasLicencaMesUtil util = new SrhTratarVerbasLicencaMesUtil(contexto, chamador.getRc());
		// Month-leave items are pulled out here and recalculated separately further down, so they
		// are not counted twice.
		List<SrhVerbaModel> listaVerbasParaRecalcular = util.recuperarVerbasLicencaMesParaRecalcular(codigosIncidentesBase);
		codigosIncidentesBase.removeAll(listaVerbasParaRecalcular);
		// The year-leave lookup runs on the list after the month-leave removal, so an item caught
		// by both checks is taken out only once.
		codigosIncidentesBase.removeAll(util.recuperarVerbasLicencaAno(codigosIncidentesBase));

		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(chamador.getRc().getRecuoBase());
		List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, contexto, listMatricula, listMatricula);
		chamador.getRc().append(acumula);

		// The recalculated month-leave items rejoin the list before the value filter, so they are
		// summed like the others.
		codigosCalculados.addAll(util.recalculaVerbasLicencaMes(listaVerbasParaRecalcular, listMatricula));

		SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(contexto)
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados))
				.instanciar();
		codigosIncidentesPrevComValorFunction.setRecuoBase(chamador.getRc().getRecuoBase());
		List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
		chamador.getRc().append(codigosIncidentesPrevComValorFunction);
		// Only this last function's items are copied into the caller; the earlier steps add trace
		// lines only.
		chamador.copiarItensFunction(codigosIncidentesPrevComValorFunction);

		return new SomaCodigosCalculados(codigosIncidentesPrevComValor).somarCodigos();
	}
}
