package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.bean.VerbasPorPessoa;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunction;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.TratarOutrosVinculosContribuinteIndividual;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunction;
import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * <b>SrhVlBaseAliquotaPrevidenciaDefaultMatriculasFunction</b>
 * 
 * <p>
 * <b>Purpose:</b> Esta função deve totalizar os valores incidentes de pessoa
 * pública, e comparar o valor da base de previdência com o teto de
 * contribuição da previdência
 * </p>
 * 
 */
class SrhVlBaseAliquotaPrevidenciaDefaultMatriculasFunction extends SrhVlBaseAliquotaPrevidenciaDefaultFunction {

	private static final String NOME_TAG = "Base Alíquota Previdência Matrículas [Default]";

	// parametros
	private List<MatriculaCalc> matriculas;
	// Verbas, separadas por ';', a desconsiderar na base de previdência
	private Parametro parametrosVerbasNaoDeduzir;
	
	/**
	 * Define os parametros
	 * 
	 * @param contexto
	 * @param matriculas
	 * @param codAgrupador
	 * @param tipoPrevidencia
	 * @param parametrosVerbasNaoDeduzir
	 */
	public SrhVlBaseAliquotaPrevidenciaDefaultMatriculasFunction(Contexto contexto,
			List<MatriculaCalc> matriculas, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Parametro parametrosVerbasNaoDeduzir) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia);

		this.matriculas = matriculas;
		this.parametrosVerbasNaoDeduzir = parametrosVerbasNaoDeduzir;
	}

	/**
	 * 1. Validar se as matrículas são previdência servidor.
	 * <p>
	 * 2. Caso o código em execução seja 52001 e a combinação de matrículas
	 * precise de tratamento específico por verba: obter o valor do código
	 * 51032 nas matrículas, executar a regra de negócio
	 * {@link TratarOutrosVinculosContribuinteIndividual} e comparar com o teto.
	 * </p>
	 * <p>
	 * 3. Caso contrário, para cada matrícula: retirar as verbas por pessoa e
	 * executar a função {@link SrhVlBaseAliquotaPrevidenciaDefaultFunction}
	 * para chegar a base segurado da matrícula.
	 * </p>
	 * <p>
	 * 4. Somar as verbas incidentes por pessoa e a base de outras
	 * contribuições, descontando as verbas a não deduzir.
	 * </p>
	 * <p>
	 * 5. Somar os valores calculados em rescisão e em férias de outras
	 * matrículas e comparar com o teto de previdência servidor.
	 * </p>
	 * 
	 */
	@Override
	public BigDecimal calcular() {

		// p1
		if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matriculas, getTipoPrevidencia())) {
			// Same early return as the single-registration function: no ceiling and no function
			// item when the registrations are not under the servant pension scheme.
			return bigDecimal;
		}
		

		rc.appendRecuo();

		Integer descontoPrevidenciaRPPSFerias = 52001;
		Integer umTercoFeriasRemuneracaoEfetivo = 51032;

		// Only the first registration's person supplies the pension record, so all registrations
		// are assumed to share it; an empty list fails here with an exception.
		SrhPrevidenciaModel previdencia = matriculas.get(0).getPessoaPublica().getPrevidencia();

		// p2
		if (getContexto().getCodigoTopoPilhaExecucao().getNrVerba().equals(descontoPrevidenciaRPPSFerias)
				&& ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba()) {
			SrhVlCodigoVDFunction vlCodigoVDFunction = new SrhVlCodigoVDFunctionFactory(getContexto()).comParametro(
					new Parametro(TpParamFuncaoCalculoType.CODIGOVD.name(), umTercoFeriasRemuneracaoEfetivo))
					.instanciar(matriculas);

			vlCodigoVDFunction.setRecuoBase(rc.getRecuoBase());
			// In this branch the base is only the value of code 51032 across the registrations,
			// with no exclusions, termination or vacation additions.
			BigDecimal vlCodigoVD = vlCodigoVDFunction.calcular();
			rc.append(vlCodigoVDFunction);
			copiarItensFunction(vlCodigoVDFunction);

			vlCodigoVD = new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc,
					matriculas, vlCodigoVD);
			// Unlike the else branch, no function item is generated here; only the returned value
			// carries the result.
			bigDecimal = new LimitadorTetoPrevidencia()
					.limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia, vlCodigoVD);

		} else {

			// Per-person codes are summed once, later, over all registrations, so they are removed
			// from every clone to avoid adding them once per registration.
			List<SrhVerbaModel> codigosPorPessoa = new VerbasPorPessoa(matriculas).getVerbasPorPessoa(getContexto()
					.getTpCalculo());

			// p3
			BigDecimal vlBaseSegurado = BigDecimal.ZERO;
			for (MatriculaCalc matricula : matriculas) {
				// The indent is lowered to print the person header at the parent level and raised
				// again for the nested function output.
				rc.subtrairRecuo();
				rc.append(matricula.getPessoaPublica());
				rc.appendRecuo();

				// The clone is changed instead of the registration itself so the removal does not
				// leak to later calculations that share the original.
				MatriculaCalc matriculaCalcAux = matricula.getClone();
				matriculaCalcAux.getVerbasPessoaPublica().removeAll(codigosPorPessoa);

				SrhVlBaseAliquotaPrevidenciaDefaultFunction vlBaseAliquotaPrevidenciaMatriculaFunction = null;
				// The exclusion parameter is passed down so each per-registration base also drops
				// those codes; this function then drops them again only from the per-person codes.
				if (parametrosVerbasNaoDeduzir != null) {
					vlBaseAliquotaPrevidenciaMatriculaFunction = new SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(
							getContexto())
							.comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia()))
							.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador()))
							.comParametro(parametrosVerbasNaoDeduzir)
							.instanciar(matriculaCalcAux);
				} else {
					vlBaseAliquotaPrevidenciaMatriculaFunction = new SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(
							getContexto())
							.comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia()))
							.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador()))
							.instanciar(matriculaCalcAux);
				}
				
				vlBaseAliquotaPrevidenciaMatriculaFunction.setRecuoBase(rc.getRecuoBase());
				BigDecimal vlBaseAliquotaPrevidenciaMatricula = vlBaseAliquotaPrevidenciaMatriculaFunction.calcular();
				rc.append(vlBaseAliquotaPrevidenciaMatriculaFunction);

				vlBaseSegurado = vlBaseSegurado.add(vlBaseAliquotaPrevidenciaMatricula);
			}
			// Restores the indent level after the last loop iteration leaves it raised.
			rc.subtrairRecuo();

			// p4
			List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(codigosPorPessoa, getContexto()
					.getIncidencias()).getVerbasIncidencias(getCodAgrupador());
			CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
			List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, getContexto(), matriculas,
					matriculas);
			rc.append(acumula);

			SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(
					getContexto()).comParametro(
					new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();

			codigosIncidentesPrevComValorFunction.setRecuoBase(rc.getRecuoBase());
			List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
			rc.append(codigosIncidentesPrevComValorFunction);
			copiarItensFunction(codigosIncidentesPrevComValorFunction);

			vlBaseSegurado = vlBaseSegurado.add(new SomaCodigosCalculados(codigosIncidentesPrevComValor).somarCodigos());

			SrhVlBaseOutrasContribuicoesFunction vlBaseOutrasContribuicoesFunction = new SrhVlBaseOutrasContribuicoesFunctionFactory(
					getContexto()).instanciar(matriculas);

			vlBaseOutrasContribuicoesFunction.setRecuoBase(rc.getRecuoBase());
			BigDecimal vlBaseOutrasContribuicoes = vlBaseOutrasContribuicoesFunction.calcular();
			rc.append(vlBaseOutrasContribuicoesFunction);
			copiarItensFunction(vlBaseOutrasContribuicoesFunction);
			
			
			 //DESCONSIDERAR NA BASE DE CALCULO DE PREVIDENCIA
			 if(parametrosVerbasNaoDeduzir != null && parametrosVerbasNaoDeduzir.getAsString() != null) {
				 ResumoCalculo rcDesconsiderar = new ResumoCalculo(rc.getRecuoBase());
				 rcDesconsiderar.appendRecuo();
				 BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
				 List<String> verbasDesconsiderar = convertStringEmList(parametrosVerbasNaoDeduzir.getAsString());
				 for(VerbaCalculada vc : codigosCalculados){
					 // Matched as plain text against the verba number, so entries in the parameter
					 // must be bare numbers with no spaces.
					 if(verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())){
						 vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
						 rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() +	" : " + vc.getValor());	
					 }						
				 }
				 rc.append("Valor verbas desconsiderar : " +vlrVerbasDesconsiderar);
				 rc.append(rcDesconsiderar);
				 // Here the deduction precedes adding other contributions, and termination and
				 // vacation values are added whatever the sign, unlike the single-registration
				 // function.
				 vlBaseSegurado = vlBaseSegurado.subtract(vlrVerbasDesconsiderar);		
			 }
			 

			vlBaseSegurado = vlBaseSegurado.add(vlBaseOutrasContribuicoes);

			
			
			
			// p5
			// Obter o valor previdência calculado em rescisão
			BigDecimal valoBaseRescisao = new ValorCalculadoEmRescisao().obterValorBasePrevidenciaCalculadoEmRescisao(
					rc, getContexto(), matriculas.get(0).getPessoaPublica());

			vlBaseSegurado = vlBaseSegurado.add(valoBaseRescisao);
			vlBaseSegurado = vlBaseSegurado.add(new ValorCalculadoEmFeriasOutrasMatriculas()
					.obterValorBasePrevidenciaFerias(rc, getContexto(), new MatriculasCalc(matriculas)
							.getAsListSrhPessoaPublica()));
			
			
			// Comparando com o teto de previdência
			bigDecimal = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia,
					vlBaseSegurado);

			// gerarItemfuncao
			gerarItemFuncao(this.getTpFunction(), bigDecimal);

		}

		return bigDecimal;
	}

	/**
	 * Informa se é uma combinação de matrícula que precisa de um teleguiado,
	 * por exemplo, para um agente politico efetivo, deve-se tratar para cada
	 * verba sua base previdenciária.
	 * 
	 * @return true se é combinação, false se não precisa
	 */
	private boolean ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba() {

		// Returns true on the first matching combination; the order of checks only affects which
		// condition is evaluated, not the result.
		MatriculasCalc matriculaCalc = new MatriculasCalc(matriculas);

		// Agente político efetivo
		if (matriculaCalc.isAgentePoliticoEfetivo()) {
			return true;
		}

		// Agente político efetivo efetivo
		if (matriculaCalc.isAgentePoliticoEfetivoEfetivo()) {
			return true;
		}

		// Comissionado efetivo
		if (matriculaCalc.isComissionadoEfetivo()) {
			return true;
		}

		// Comissionado efetivo efetivo
		if (matriculaCalc.isComissionadoEfetivoEfetivo()) {
			return true;
		}

		// Conselheiro efetivo
		if (matriculaCalc.isConselheiroEfetivo()) {
			return true;
		}

		// Empregado publico conselheiro
		if (matriculaCalc.isEmpregadoPublicoConselheiro()) {
			return true;
		}

		// Registrations outside these six combinations always follow the general per-registration
		// summation.
		return false;
	}

	/**
	 * Método responsável por converter a string com a XX;YY;ZZ de verbas em
	 * uma lista.
	 * 
	 * @param asString
	 * @return
	 */
	private List<String> convertStringEmList(String asString) {

		// Splitting on ";" keeps empty entries between separators, which never match a code and
		// are therefore harmless.
		String[] array =  asString.split(";");
		
		return Arrays.asList(array);
	}

}
