/*
 * Sums a yearly FGTS base over a list of matrículas into the inherited bigDecimal accumulator. For
 * each matrícula that VerificadorFgtsHabilitado accepts, a VlTotalAgrupadorFunction totals
 * codAgrupador. For one hard-coded matrícula of an entity where ehToledo() holds, a
 * SrhDiasPrevEntidadeMatriculaFunction count feeds a SrhVlLicencaAnoFunction that adds
 * work-accident leave under codAgrupadorLicAcTrab. Every child writes to the shared rc report at
 * this function's recuo base, and copiarItensFunction copies its items in. The total is recorded
 * as one VLBASEFGTS item and returned.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgtsano;

import es.solbetra.business.calculo.function.afastamento.ano.vllicenca.SrhVlLicencaAnoFunction;
import es.solbetra.business.calculo.function.afastamento.ano.vllicenca.SrhVlLicencaAnoFunctionFactory;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.fgts.VerificadorFgtsHabilitado;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.SrhVlBaseFgtsFunction;
import es.solbetra.business.calculo.function.previdencia.diaspreventidade.SrhDiasPrevEntidadeMatriculaFunction;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.funcao.TpFunctionFgtsType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class SrhVlBaseFgtsAnoMatriculaFunction extends SrhVlBaseFgtsFunction {

	private static final String NOME_FUNCTION = "Valor Base FGTS Ano Matrícula";
	
	/**
	 * Type under which gerarItemFuncao records the final total.
	 */
	private TpFunctionFgtsType tpFunction = TpFunctionFgtsType.VLBASEFGTS;

	private Integer codAgrupador;

	/**
	 * Used only by the leave lookup in the special-case branch, and printed by
	 * getParametrosFunctionAsString.
	 */
	private Integer codAgrupadorLicAcTrab;

	private List<MatriculaCalc> matriculas;

	private Contexto contexto;
	
	private VerificadorFgtsHabilitado verificadorFgtsHabilitado = new VerificadorFgtsHabilitado();

	public SrhVlBaseFgtsAnoMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas, Integer codAgrupador, Integer codAgrupadorLicAcTrab) {
		super(NOME_FUNCTION, contexto);
		this.codAgrupador = codAgrupador;
		this.codAgrupadorLicAcTrab = codAgrupadorLicAcTrab;
		this.matriculas = matriculas;
		this.contexto = contexto;
	}

	/**
	 * Negative agrupador totals are added as they come. Example: two enabled matrículas with an
	 * entidade and totals 1500.00 and 200.00 give 1700.00.
	 */
	@Override
	public BigDecimal calcular() {

		rc.appendRecuo();

		// Resets the inherited accumulator so a second call to calcular() does not add onto the
		// previous result.
		bigDecimal = BigDecimal.ZERO;

		// Computed once over the whole list, so the skip below depends on the mix of matrículas,
		// not only on the one being looped.
		boolean ehCombinacaoComissionadoEfetivo = new MatriculasCalc(matriculas).isComissionadoEfetivo();

		for (MatriculaCalc matricula : matriculas) {
			
			if(!verificadorFgtsHabilitado.habilitado(matricula)){
				// A disabled matrícula leaves only this message and adds neither value nor child
				// items.
				rc.append(verificadorFgtsHabilitado.mensagemDesabilitado(matricula));
				continue;
			}

			// Na combinação comissionado/efetivo, a matrícula efetiva não entra no cálculo da 2ª parcela do 13º
			if (ehCombinacaoComissionadoEfetivo && matricula.isEfetivo() && contexto.getTpCalculo().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
				continue;
			}
			
			Parametros parametros = new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.getNome(), getCodAgrupador())));

			// Criando e executando a função
			VlTotalAgrupadorFunction vlTotalAgrupadorFunction = new VlTotalAgrupadorFunction(getContexto(), parametros, Arrays.asList(matricula));
			// The child gets this function's recuo base before it runs, so its report lines match
			// this one's when appended below.
			vlTotalAgrupadorFunction.setRecuoBase(rc.getRecuoBase());
			BigDecimal vlTotalAgrupador = vlTotalAgrupadorFunction.calcular();

			rc.append(vlTotalAgrupadorFunction);

			// Copied before the entidade check, so these items are kept even when the value is not
			// summed.
			copiarItensFunction(vlTotalAgrupadorFunction);

			// With no entidade, the agrupador total has already been reported and its items
			// copied, but it is not added to the sum.
			if (matricula.getPessoaPublica().getEntidade() != null) {

				BigDecimal vlLicencaAnoAcidenteTrabalho;

				// Caso específico: soma também a licença por acidente de trabalho para esta matrícula da entidade Toledo
				if (matricula.getPessoaPublica().getEntidade().ehToledo() && matricula.getPessoaPublica().getMatricula().equals(990751)) {

					SrhDiasPrevEntidadeMatriculaFunction diasPrevidenciaFunction = new SrhDiasPrevEntidadeMatriculaFunction(getContexto(), Arrays.asList(matricula));
					diasPrevidenciaFunction.setRecuoBase(rc.getRecuoBase());
					// This result becomes the APARTIRDE parameter of the leave function below, so
					// this call must run first.
					Integer diasPrevidencia = diasPrevidenciaFunction.calcular();
					rc.append(diasPrevidenciaFunction);
					copiarItensFunction(diasPrevidenciaFunction);

					// Parameter keys here use name() while the VlTotalAgrupadorFunction parameters use
					// getNome(), so each child function is keyed in the form it expects.
					SrhVlLicencaAnoFunction vlLicencaAnoAcidenteTrabalhoFunction = new SrhVlLicencaAnoFunctionFactory(getContexto())
							.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupadorLicAcTrab()))
							.comParametro(new Parametro(TpParamFuncaoCalculoType.CODTIPOGERALAFASTAMENTO.name(), TpAfastamentoType.ACIDENTE_TRABALHO))
							.comParametro(new Parametro(TpParamFuncaoCalculoType.APARTIRDE.name(), diasPrevidencia)).instanciar(matricula);

					vlLicencaAnoAcidenteTrabalhoFunction.setRecuoBase(rc.getRecuoBase());

					vlLicencaAnoAcidenteTrabalho = vlLicencaAnoAcidenteTrabalhoFunction.calcular();

					rc.append(vlLicencaAnoAcidenteTrabalhoFunction);
					copiarItensFunction(vlLicencaAnoAcidenteTrabalhoFunction);

					// Example: agrupador 1500.00 plus leave 300.00 adds 1800.00.
					bigDecimal = bigDecimal.add(vlTotalAgrupador.add(vlLicencaAnoAcidenteTrabalho));

				} else {

					bigDecimal = bigDecimal.add(vlTotalAgrupador);
				}
			}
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
	 * nome, a colon and that code; a null code prints as the text null.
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
