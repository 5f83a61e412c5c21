/*
 * Sums a monthly FGTS base over a list of matrículas into the inherited bigDecimal accumulator.
 * Each matrícula that VerificadorFgtsHabilitado accepts gets a VlTotalAgrupadorFunction total for
 * codAgrupador and a worked-day count from DiasTrabalhadosMesFactory. Only when that count is zero
 * does a SrhDiasPrevEntidadeMatriculaFunction result feed a SrhVlLicencaMesFunction that looks up
 * work-accident leave under codAgrupadorLicAcTrab. Every child reports into the shared rc at this
 * function's recuo base and has its items copied in. Only positive per-matrícula values enter the
 * sum, which is recorded as one VLBASEFGTS item and returned.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgtsmes;

import es.solbetra.business.calculo.function.afastamento.mes.vllicenca.SrhVlLicencaMesFunction;
import es.solbetra.business.calculo.function.afastamento.mes.vllicenca.SrhVlLicencaMesFunctionFactory;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.fgts.VerificadorFgtsHabilitado;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.SrhVlBaseFgtsFunction;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.DiasTrabalhadosMesFactory;
import es.solbetra.business.calculo.function.previdencia.diaspreventidade.SrhDiasPrevEntidadeMatriculaFunction;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.funcao.TpFunctionFgtsType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class SrhVlBaseFgtsMesMatriculaFunction extends SrhVlBaseFgtsFunction {

	private static final String NOME_FUNCTION = "Valor Base FGTS Mês Matrícula";

	private TpFunctionFgtsType tpFunction = TpFunctionFgtsType.VLBASEFGTS;

	private Integer codAgrupador;

	private Integer codAgrupadorLicAcTrab;

	private List<MatriculaCalc> matriculas;
	
	private VerificadorFgtsHabilitado verificadorFgtsHabilitado = new VerificadorFgtsHabilitado();

	public SrhVlBaseFgtsMesMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas, Integer codAgrupador, Integer codAgrupadorLicAcTrab) {
		super(NOME_FUNCTION, contexto);
		this.codAgrupador = codAgrupador;
		this.codAgrupadorLicAcTrab = codAgrupadorLicAcTrab;
		this.matriculas = matriculas;
	}

	/**
	 * Every enabled matrícula is evaluated, with no entidade or tipo de cálculo check before its
	 * values are computed.
	 */
	@Override
	public BigDecimal calcular() {

		rc.appendRecuo();

		// Resets the inherited accumulator so a repeated call starts again from zero.
		bigDecimal = BigDecimal.ZERO;

		for (MatriculaCalc matricula : matriculas) {
			
			if(!verificadorFgtsHabilitado.habilitado(matricula)){
				// A disabled matrícula leaves only this message and no value or child items.
				rc.append(verificadorFgtsHabilitado.mensagemDesabilitado(matricula));
				continue;
			}
			
			Parametros parametros = new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.getNome(), getCodAgrupador())));

			// Criando e executando a função
			VlTotalAgrupadorFunction vlTotalAgrupadorFunction = new VlTotalAgrupadorFunction(getContexto(), parametros, Arrays.asList(matricula));
			// The child gets this function's recuo base before running, so its report lines match
			// this one's when appended.
			vlTotalAgrupadorFunction.setRecuoBase(rc.getRecuoBase());
			BigDecimal vlTotalAgrupador = vlTotalAgrupadorFunction.calcular();

			rc.append(vlTotalAgrupadorFunction);

			// Copied before the sign check below, so these items stay even if the value is later
			// skipped.
			copiarItensFunction(vlTotalAgrupadorFunction);

			AssinaturaFunction assinaturaDiasTrabalhados = new AssinaturaFunction("");
			// The worked-day count is built from the current matrícula only.
			BigDecimal quantidadeDias = new DiasTrabalhadosMesFactory(getContexto(), assinaturaDiasTrabalhados).instanciar(Arrays.asList(matricula)).calcular();

			// Starts at zero so the sum into valorCalculado is valid when no leave is looked up.
			BigDecimal vlLicencaMesAcidenteTrabalho = BigDecimal.ZERO;

			// Sem dias trabalhados no mês: considera a licença por acidente de trabalho
			if (quantidadeDias.compareTo(BigDecimal.ZERO) == 0) {

				// Runs only for a month with zero worked days; its Integer result becomes
				// APARTIRDE for the leave lookup, so it must come first.
				SrhDiasPrevEntidadeMatriculaFunction diasPrevidenciaFunction = new SrhDiasPrevEntidadeMatriculaFunction(getContexto(), Arrays.asList(matricula));
				diasPrevidenciaFunction.setRecuoBase(rc.getRecuoBase());
				Integer diasPrevidencia = diasPrevidenciaFunction.calcular();
				rc.append(diasPrevidenciaFunction);
				copiarItensFunction(diasPrevidenciaFunction);

				SrhVlLicencaMesFunction vlLicencaMesAcidenteTrabalhoFunction = new SrhVlLicencaMesFunctionFactory(getContexto())
						.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupadorLicAcTrab()))
						.comParametro(new Parametro(TpParamFuncaoCalculoType.CODTIPOGERALAFASTAMENTO.name(), TpAfastamentoType.ACIDENTE_TRABALHO))
						.comParametro(new Parametro(TpParamFuncaoCalculoType.APARTIRDE.name(), diasPrevidencia)).instanciar(matricula);

				vlLicencaMesAcidenteTrabalhoFunction.setRecuoBase(rc.getRecuoBase());

				vlLicencaMesAcidenteTrabalho = vlLicencaMesAcidenteTrabalhoFunction.calcular();

				rc.append(vlLicencaMesAcidenteTrabalhoFunction);
				copiarItensFunction(vlLicencaMesAcidenteTrabalhoFunction);
			}

			// Example: no worked days, agrupador 0.00 and leave 2000.00 give 2000.00; with 10
			// worked days the leave stays 0.00 and only the agrupador total counts.
			BigDecimal valorCalculado = vlTotalAgrupador.add(vlLicencaMesAcidenteTrabalho);

			// Zero or negative values are dropped: a matrícula with agrupador -50.00 and no leave
			// leaves the sum unchanged, though its items were already copied and reported.
			if (valorCalculado.compareTo(BigDecimal.ZERO) <= 0) {
				continue;
			}

			bigDecimal = bigDecimal.add(valorCalculado);
			
		}

		// Recorded once, after the loop; the value is zero when the list is empty or every
		// matrícula was skipped.
		gerarItemFuncao(getTpFunction(), bigDecimal);

		return bigDecimal;
	}

	public Integer getCodAgrupador() {
		return codAgrupador;
	}

	public Integer getCodAgrupadorLicAcTrab() {
		return codAgrupadorLicAcTrab;
	}

	/**
	 * Produces CODAGRUPADOR's nome, a colon and the code, a comma, then CODAGRUPADORLICACTRAB's
	 * nome, a colon and that code; a null code prints as null.
	 */
	@Override
	public String getParametrosFunctionAsString() {

		StringBuilder parametrosAsString = new StringBuilder();

		parametrosAsString.append(TpParamFuncaoCalculoType.CODAGRUPADOR.getNome());
		parametrosAsString.append(":");
		parametrosAsString.append(this.getCodAgrupador());
		parametrosAsString.append(",");
		parametrosAsString.append(TpParamFuncaoCalculoType.CODAGRUPADORLICACTRAB.getNome());
		parametrosAsString.append(":");
		parametrosAsString.append(this.getCodAgrupadorLicAcTrab());

		return parametrosAsString.toString();
	}

	public TpFunctionFgtsType getTpFunction() {
		return tpFunction;
	}
}
