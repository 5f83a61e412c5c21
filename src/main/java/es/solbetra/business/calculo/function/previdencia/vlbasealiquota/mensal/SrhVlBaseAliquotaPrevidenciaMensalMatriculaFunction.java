/*
 * Computes one registration's monthly pension contribution base and records both the value and a
 * readable trace in the shared summary rc. calcular leaves early for registrations outside the
 * servant regime or for an effective post whose person also holds an active commissioned post.
 * Otherwise it sums the incident items through calcularValorBase. When the person has several RGPS
 * registrations, it sums all of them, caps that total and hands this registration its proportional
 * share. Values from termination, vacations in other registrations and other links are then added,
 * and the result is capped at the registration's own ceiling.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunction;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.SrhTratarVerbasLicencaMesUtil;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunction;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunctionFactory;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunction;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SrhVlBaseAliquotaPrevidenciaMensalMatriculaFunction extends SrhVlBaseAliquotaPrevidenciaMensalFunction {

	private static final String NOME_TAG = "Base Alíquota Previdência Matrícula";
	/**
	 * Registration whose base is computed; calcularValorBase may also run for other registrations
	 * of the same person built in calcular.
	 */
	private MatriculaCalc matricula;
	/**
	 * Optional semicolon-separated list of item numbers whose values are subtracted from the base;
	 * null or a null string turns the deduction off.
	 */
	private Parametro parametrosVerbasNaoDeduzir;

	public SrhVlBaseAliquotaPrevidenciaMensalMatriculaFunction(Contexto contexto, MatriculaCalc matricula, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia,
			Integer codAgrupadorFerias, Parametro parametrosVerbasNaoDeduzir) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
		this.matricula = matricula;
		this.parametrosVerbasNaoDeduzir = parametrosVerbasNaoDeduzir;
	}

	/**
	 * Soma o valor dos itens conforme incidência, sem os códigos que retiram a base somente da diária, acrescenta os valores de rescisão, férias e
	 * outros vínculos e limita o resultado ao teto da previdência.
	 *
	 * @return valor base da alíquota de previdência da matrícula
	 */
	@Override
	public BigDecimal calcular() {
		// Returns the inherited bigDecimal as it stands, without indenting the trace or generating
		// an item.
		if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matricula, getTipoPrevidencia())) {
			return bigDecimal;
		}

		// Indents the trace so that sub-function lines appear nested; the early return below
		// happens after this indent.
		rc.appendRecuo();

		// An active effective post that coexists with an active commissioned post of the same
		// person yields no base here.
		if (isCalculandoEfetivoQueContemComissionadoAtivo()) {
			return bigDecimal;
		}

		// Incident items are taken from this registration's items and the context incidences,
		// filtered by codAgrupador; the same list is reused for every registration in the loop
		// below.
		List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(matricula.getVerbasPessoaPublica(), getContexto().getIncidencias())
				.getVerbasIncidencias(getCodAgrupador());

		BigDecimal baseAliquotaPrevidencia = calcularValorBase(codigosIncidentes, matricula);

		// Spreading across registrations is only attempted when this registration's own base is
		// positive.
		if (baseAliquotaPrevidencia.compareTo(BigDecimal.ZERO) > 0) {
			List<SrhPessoaPublicaModel> pessoasPublicas = getContexto().getPessoasPublicasPorPessoa().get(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
			if (isDeveCalcularTodasMatriculasDaPessoaFisica(pessoasPublicas)) {
				// Recupera itens para todas as matrículas
				SrhPrevidenciaVigenciaModel previdenciaVigencia = matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());
				BigDecimal valorTotalBasePrevidenciaPessoaFisica = BigDecimal.ZERO;
				// Each registration of the person is pushed onto the attribution stack while its
				// base is computed, so nested functions see it as current. It is popped right
				// after, and the stack returns to its prior depth.
				for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
					MatriculaCalc matriculaCalcPP = new MatriculaCalc(pessoaPublica, matricula.getVerbasPessoaPublica());
					getContexto().getPilhaMatriculasAtribuicao().addLast(Arrays.asList(matriculaCalcPP));
					valorTotalBasePrevidenciaPessoaFisica = valorTotalBasePrevidenciaPessoaFisica.add(calcularValorBase(codigosIncidentes, matriculaCalcPP));
					getContexto().getPilhaMatriculasAtribuicao().removeLast();
				}

				if (valorTotalBasePrevidenciaPessoaFisica.compareTo(BigDecimal.ZERO) > 0) {
					// Worked example: this registration 3000, all registrations 10000, ceiling
					// 7000. Share is 0.3, the capped total is 7000, and this registration gets
					// 7000 × 0.3 = 2100.
					BigDecimal percentualDaMatricula = Matematica.dividir(baseAliquotaPrevidencia, valorTotalBasePrevidenciaPessoaFisica);

					// The ceiling comes from the current registration's pension table in force at
					// the calculation competence and is applied to the combined total, not to this
					// registration alone.
					baseAliquotaPrevidencia = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdenciaVigencia.getPrevidencia(),
							valorTotalBasePrevidenciaPessoaFisica);

					baseAliquotaPrevidencia = Matematica.multiplicar(baseAliquotaPrevidencia, percentualDaMatricula);
				}
			}
		}

		SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();

		// Termination, vacation and other-link values are added after the proportional split, so
		// they take no part in the shared cap.
		BigDecimal valoBaseRescisao = new ValorCalculadoEmRescisao().obterValorBasePrevidenciaCalculadoEmRescisaoSemConselheiro(rc, getContexto(),
				matricula.getPessoaPublica());

		baseAliquotaPrevidencia = baseAliquotaPrevidencia.add(valoBaseRescisao);

		baseAliquotaPrevidencia = baseAliquotaPrevidencia.add(
				new ValorCalculadoEmFeriasOutrasMatriculas().obterValorBasePrevidenciaFerias(rc, getContexto(), matricula.getPessoaPublica(), getCodAgrupadorFerias()));

		baseAliquotaPrevidencia = new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc, Arrays.asList(matricula), baseAliquotaPrevidencia);

		// The final cap uses this registration's pension regime; the capped value is kept in
		// bigDecimal and returned.
		bigDecimal = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia, baseAliquotaPrevidencia);

		gerarItemFuncao(getTpFunction(), bigDecimal);

		return bigDecimal;
	}

	/**
	 * Verifica se a pessoa possui um cargo efetivo e um comissionado ativo.
	 *
	 * @return true se possuir um efetivo ativo e um comissionado ativo
	 * false caso contrário
	 */
	private boolean isCalculandoEfetivoQueContemComissionadoAtivo() {
		/* estabelecendo condições iniciais para a verificação*/
		Integer quantidadeComissionadoAtivos = 0;
		Integer quantidadeEfetivosAtivos = 0;

		/* se a matricula atual não for efetivo retorna false */
		if (!matricula.isEfetivo())
			return false;

		List<SrhPessoaPublicaModel> listaPessoasPublicas = getContexto().getPessoasPublicasPorPessoa().get(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
		// Registrations whose whole competence is unpaid leave are ignored in both counts.
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoasPublicas) {
			//Verifica cargos que estão em licença sem remuneração e desconsidera no calculo
			boolean estaLicenca = getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(pessoaPublica.getIdPessoaPublica(), getContexto().getCompetenciaCalculo());
			if (!estaLicenca) {
				// A registration flagged as effective is counted only as effective, even if it is
				// also flagged as commissioned.
				if (pessoaPublica.isEfetivo()) {
					quantidadeEfetivosAtivos++;
				} else if (pessoaPublica.isComissionado()) {
					quantidadeComissionadoAtivos++;
				}
			}
		}
		return quantidadeEfetivosAtivos > 0 && quantidadeComissionadoAtivos > 0;
	}

	/**
	 * Builds the base for one registration: drops items that only reduce the daily base, then
	 * computes the remaining items. It sums their values with other contributions and incident
	 * vacation items, then subtracts the configured non-deductible items. Each sub-function is
	 * appended to rc, and its items are copied into this function.
	 */
	private BigDecimal calcularValorBase(List<SrhVerbaModel> codigosIncidentes, MatriculaCalc matriculaCalc) {

		List<MatriculaCalc> listMatricula = new MatriculasCalc(matriculaCalc).getAsListMatriculasCalc();

		SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = new SrhCodigosDiariaRetirarBaseFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(listMatricula);
		codigosDiariaRetirarBaseFunction.setRecuoBase(rc.getRecuoBase());
		List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();

		rc.append(codigosDiariaRetirarBaseFunction);
		this.copiarItensFunction(codigosDiariaRetirarBaseFunction);

		// Copies before removing so that the caller's list stays intact for later registrations;
		// removeAll drops every equal occurrence.
		List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<SrhVerbaModel>(codigosIncidentes);
		codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);

		SrhPrevidenciaModel previdencia = matriculaCalc.getPessoaPublica().getPrevidencia();
		
		SrhTratarVerbasLicencaMesUtil util = new SrhTratarVerbasLicencaMesUtil(getContexto(), rc);
		// Items tied to leave within the month are taken out here and recomputed separately at the
		// recalculation step below.
		List<SrhVerbaModel> listaVerbasParaRecalcular = util.recuperarVerbasLicencaMesParaRecalcular(codigosIncidentesBase);
		codigosIncidentesBase.removeAll(listaVerbasParaRecalcular);
		
		// Only under RGPS are items tied to yearly leave removed from the base altogether.
		if(TpPrevidenciaType.RGPS.equals(previdencia.getTpPrevidencia())) {
			codigosIncidentesBase.removeAll(util.recuperarVerbasLicencaAno(codigosIncidentesBase));
		}

		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
		// The single-registration list is passed both as the registrations to compute and as the
		// registrations to read from.
		List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, getContexto(), listMatricula, listMatricula);
		rc.append(acumula);
		//recalcula as verbas licencas a mes
		codigosCalculados.addAll(util.recalculaVerbasLicencaMes(listaVerbasParaRecalcular, listMatricula));

		// The computed items are filtered once more, and only the items this function returns are
		// summed into the base.
		SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
		codigosIncidentesPrevComValorFunction.setRecuoBase(rc.getRecuoBase());
		List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();

		rc.append(codigosIncidentesPrevComValorFunction);
		this.copiarItensFunction(codigosIncidentesPrevComValorFunction);

		BigDecimal vlBaseSegurado = new SomaCodigosCalculados(codigosIncidentesPrevComValor).somarCodigos();

		SrhVlBaseOutrasContribuicoesFunction vlBaseOutrasContribuicoesFunction = new SrhVlBaseOutrasContribuicoesFunctionFactory(getContexto())
				.instanciar(matriculaCalc);
		vlBaseOutrasContribuicoesFunction.setRecuoBase(rc.getRecuoBase());
		BigDecimal vlBaseOutrasContribuicoes = vlBaseOutrasContribuicoesFunction.calcular();

		rc.append(vlBaseOutrasContribuicoesFunction);
		this.copiarItensFunction(vlBaseOutrasContribuicoesFunction);

		// The other-contributions base is added to the insured base of this registration.
		vlBaseSegurado = vlBaseSegurado.add(vlBaseOutrasContribuicoes);

		SrhItensFeriasIncidentesFunction itensFeriasIncidentesFunction = new SrhItensFeriasIncidentesFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupadorFerias())).instanciar(matriculaCalc);
		itensFeriasIncidentesFunction.setRecuoBase(rc.getRecuoBase());
		List<SrhItemCalculoModel> itensFeriasIncidentes = itensFeriasIncidentesFunction.calcular();

		rc.append(itensFeriasIncidentesFunction);
		this.copiarItensFunction(itensFeriasIncidentesFunction);

		AcumulaItens acumulaItensIncidentes = new AcumulaItens();
		acumulaItensIncidentes.getRc().setRecuoBase(rc.getRecuoBase());
		// Incident vacation items for the vacation grouping are summed and added.
		vlBaseSegurado = vlBaseSegurado.add(acumulaItensIncidentes.calcular(itensFeriasIncidentes));

		rc.append(acumulaItensIncidentes);

		// Deduction example: parameter "100;205" subtracts every computed item and vacation item
		// numbered 100 or 205.
		if (parametrosVerbasNaoDeduzir != null && parametrosVerbasNaoDeduzir.getAsString() != null) {
			ResumoCalculo rcDesconsiderar = new ResumoCalculo(rc.getRecuoBase());
			rcDesconsiderar.appendRecuo();
			BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
			List<String> verbasDesconsiderar = convertStringEmList(parametrosVerbasNaoDeduzir.getAsString());
			// Matches against codigosCalculados, the list before the valued-items filter,
			// comparing the item number as text.
			for (VerbaCalculada vc : codigosCalculados) {
				if (verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())) {
					vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
					rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() + " : " + vc.getValor());
				}
			}
			for (SrhItemCalculoModel item : itensFeriasIncidentes) {
				if (verbasDesconsiderar.contains(item.getVerba().getNrVerba().toString())) {
					vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(item.getValor());
					rcDesconsiderar.append(item.getVerba().getNrVerba() + " - " + item.getVerba().getNmVerba() + " : " + item.getValor());
				}
			}

			rc.append("Valor verbas desconsiderar : " + vlrVerbasDesconsiderar);
			rc.append(rcDesconsiderar);

			// The result can fall below zero if the deducted items exceed the summed base.
			vlBaseSegurado = vlBaseSegurado.subtract(vlrVerbasDesconsiderar);
		}

		return vlBaseSegurado;
	}

	/**
	 * Splits on semicolons without trimming, so " 205" does not match "205"; trailing empty
	 * entries are dropped by String.split.
	 */
	private List<String> convertStringEmList(String asString) {
		String[] array = asString.split(";");
		return Arrays.asList(array);
	}

	/**
	 * Joint calculation needs more than one registration and at least two under RGPS. No
	 * registration may belong to a pensioner or retiree, and the code at the top of the execution
	 * stack must be configured per registration.
	 */
	private boolean isDeveCalcularTodasMatriculasDaPessoaFisica(List<SrhPessoaPublicaModel> pessoasPublicas) {
		if (pessoasPublicas == null || (pessoasPublicas.size() == 1)) {
			return false;
		}
		Integer qtdeRGPS = 0;
		for (SrhPessoaPublicaModel pp : pessoasPublicas) {
			if (pp.ehPrevidenciaRegimeRGPS()) {
				qtdeRGPS++;
			}
		}
		// With zero or one RGPS registration there is nothing to share, so the base stays per
		// registration.
		if (qtdeRGPS == 0 || qtdeRGPS == 1) {
			return false;
		}
		// Pensionistas e aposentados não entram no cálculo conjunto das matrículas
		for (SrhPessoaPublicaModel pp : pessoasPublicas) {
			if (pp.isPensionista() || pp.isAposentado()) {
				return false;
			}
		}

		return isBaseSeguradoPrevidenciaConfiguradoPorMatricula();
	}

	/**
	 * True only when the code on top of the execution stack is number 22004 and its qualification
	 * is per public person; an empty stack or any other code gives false.
	 */
	private boolean isBaseSeguradoPrevidenciaConfiguradoPorMatricula() {
		if (getContexto().getCodigoTopoPilhaExecucao() == null) {
			return false;
		}
		Integer verbaDescontoMensalPrevidenciaRGPS = Integer.valueOf(22004);
		SrhVerbaModel verba = getContexto().getCodigoTopoPilhaExecucao();
		if (verba.getNrVerba().equals(verbaDescontoMensalPrevidenciaRGPS)) {
			return verba.getTipoQualificacao().equals(TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA);
		}
		return false;
	}
}
