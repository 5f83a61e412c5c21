/*
 * Computes one registration's social-security deduction for the current calculation. When a person
 * holds several registrations that qualify, it adds up their bases and applies the progressive
 * bands to that total. It then gives this registration a share of the result in proportion to its
 * own base, and the smallest registration absorbs any cents lost to truncation. Otherwise the
 * bands are applied to this registration's base alone. Amounts already deducted in vacations,
 * other contributions, termination and other registrations' vacations are then subtracted, and the
 * result is capped and floored at zero. While summing, each other registration is pushed onto the
 * context's attribution stack and popped once its base is computed.
 */
package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcRescisao;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao.SrhVlContribuicaoOutrasContribuicoesFunction;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao.SrhVlContribuicaoOutrasContribuicoesFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.TratarOutrosVinculosContribuinteIndividual;
import es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias.SrhVlCalculadoDescPrevFeriasFunction;
import es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias.SrhVlCalculadoDescPrevFeriasFunctionFactory;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Deduction function bound to a single registration, which it holds as matricula, inheriting the
 * trace (rc), result field and parameters from its parent.
 */
public class SrhVlDescontoPrevidenciaProporcionalMatriculaFunction extends SrhVlDescontoPrevidenciaFunction {

	private static final String NOME_TAG = "Desconto Previdência Proporcional Servidor";
	
	/**
	 * Registration whose deduction is computed; its public person supplies the regime, the table
	 * and the registration number used to pick the smallest.
	 */
	private MatriculaCalc matricula;

	/**
	 * Parameters are passed to the parent together with the fixed tag name.
	 */
	public SrhVlDescontoPrevidenciaProporcionalMatriculaFunction(Contexto contexto, MatriculaCalc matricula,
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Parametros parametrosAdicionaisBase) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, parametrosAdicionaisBase);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// base de previdencia da matricula
		SrhVlBaseAliquotaPrevidenciaFunction baseAliquotaPrevidenciaFunction = 
				new SrhVlBaseAliquotaPrevidenciaFunctionFactory(getContexto()).
				comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador())).
				comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia())).
				comParametros(this.getParametrosAdicionaisBase()).
				instanciar(matricula);
		
		// The child function traces under the current indentation, and its trace and items are
		// merged into this function's own.
		baseAliquotaPrevidenciaFunction.setRecuoBase(this.rc.getRecuoBase());
		BigDecimal baseAliquotaPrevidencia = baseAliquotaPrevidenciaFunction.calcular();
		this.rc.append(baseAliquotaPrevidenciaFunction);
		this.copiarItensFunction(baseAliquotaPrevidenciaFunction);

		// A zero or negative own base ends the calculation early, returning the current result
		// field without any band calculation.
		if (baseAliquotaPrevidencia.compareTo(BigDecimal.ZERO) <= 0) {
			return bigDecimal;
		}

		// tabela de previdencia vigente na competencia do calculo
		SrhPrevidenciaVigenciaModel previdenciaVigencia = this.matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());

		// recupera do mapa e nao consulta no banco novamente
		List<SrhPessoaPublicaModel> pessoasPublicas = getContexto().getPessoasPublicasPorPessoa().get(this.matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
		
		// The multi-registration path is used only when the person has more than one public
		// registration, is not under RPPS, none of them is a pensioner or retiree, and the top
		// verba qualifies per public person.
		if(isDeveCalcularTodasMatriculasDaPessoaFisica(pessoasPublicas)) {
			
			// agente politico efetivo com verba somente uma vez por pessoa fisica nao desconta aqui
			if(pessoasPublicas != null && new MatriculasCalc(pessoasPublicas).isAgentePoliticoEfetivo() &&  isVerificaQualificacaoCodigoDescontoPrevidencia(TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA)) {
				// Both branches return zero in this case, so such deductions are left to a
				// calculation outside this function.
				return BigDecimal.ZERO;
			}
			
			
			// Sum of the bases of every non-intern registration of the person, computed before the
			// ceiling is applied.
			BigDecimal valorTotalBasePrevidenciaPessoaFisica = this.calcularValorBaseDaPessoaFisica(pessoasPublicas);
			
			// This registration's share of the person's total. For example, bases 3000 and 1000
			// give a share of 0.75 for the first.
			BigDecimal percentualDaMatricula = Matematica.dividir(baseAliquotaPrevidencia, valorTotalBasePrevidenciaPessoaFisica);
			
			if (baseAliquotaPrevidencia.compareTo(BigDecimal.ZERO) <= 0) {
				return BigDecimal.ZERO;
			}
			
			if (valorTotalBasePrevidenciaPessoaFisica.compareTo(BigDecimal.ZERO) <= 0) {
				return BigDecimal.ZERO;
			}
			
			// Verifica se o contribuinte de outro vinculo e individual
			valorTotalBasePrevidenciaPessoaFisica =  new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc, Arrays.asList(this.matricula), valorTotalBasePrevidenciaPessoaFisica);
			// limita o salario de contribuicao do servidor ao teto
			valorTotalBasePrevidenciaPessoaFisica = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdenciaVigencia.getPrevidencia(), valorTotalBasePrevidenciaPessoaFisica);
			
			
			// Band deduction on the person's total. The whole amount is then split by the share
			// computed from the uncapped bases.
			BigDecimal valorDescontoIntegral = this.calcularDescontoProporcional(previdenciaVigencia, valorTotalBasePrevidenciaPessoaFisica);
			
			// With a 0.75 share and an integral deduction of 400.00, this registration gets 300.00
			// before any cent adjustment.
			BigDecimal valorProporcionalMatricula = Matematica.multiplicar(valorDescontoIntegral, percentualDaMatricula);
			
			/**
			 * trata somente a menor matricula da pessoa.
			 * se o percentual for 50% trunca e soma a sobra de centavos a esta matricula
			 * senao, com duas matriculas, a sobra de centavos do truncamento vai para esta matricula
			 */
			if(this.isMenorMatriculaDaPessoa(this.matricula.getPessoaPublica().getMatricula(), pessoasPublicas)) {
				// Exact half share: the value is truncated to cents and doubled, and any shortfall
				// against the integral amount is added here. For example, a share of 50.005 of
				// 100.01 truncates to 50.00, doubles to 100.00, and 0.01 is added, giving 50.01.
				if(this.isCinquentaPorCentoPorMatricula(percentualDaMatricula)) {
					// Going through toString keeps the full precision of the product before
					// truncating downward.
					valorProporcionalMatricula = new BigDecimal(valorProporcionalMatricula.toString()).setScale(2, RoundingMode.DOWN);
					BigDecimal valorRecalculado = Matematica.multiplicar(valorProporcionalMatricula, new BigDecimal("2.0"));
					BigDecimal diferenca = valorDescontoIntegral.subtract(valorRecalculado);
					if(diferenca.compareTo(BigDecimal.ZERO) >0) {
						valorProporcionalMatricula = valorProporcionalMatricula.add(diferenca);
					}
				}else if(pessoasPublicas.size() == 2){ // se mais de 2 matriculas o teste nao esta valendo
					// a sobra de centavos do truncamento das duas matriculas vai para a menor matricula
					rc.appendRecuo();
					rc.append("Base Integral: "+valorTotalBasePrevidenciaPessoaFisica);
					rc.append("Percentual da Matrícula: "+percentualDaMatricula);
					
					// Complement share at scale 30, so that the two shares add up to one.
					BigDecimal percentualDaMaiorMatricula = BigDecimalUtil.setScale(new BigDecimal("1.00"), 30).subtract(percentualDaMatricula);					
					BigDecimal valorProporcionalMaiorMatricula = Matematica.multiplicar(valorDescontoIntegral, percentualDaMaiorMatricula);
					
					// Sum of both shares truncated to cents. With an integral amount of 100.00 and
					// shares 1/3 and 2/3, this is 33.33 + 66.66 = 99.99.
					BigDecimal valorTotalProporcionalMatriculas = BigDecimalUtil.setScale(valorProporcionalMatricula, 2, RoundingMode.DOWN).add(BigDecimalUtil.setScale(valorProporcionalMaiorMatricula, 2, RoundingMode.DOWN));
					rc.append("Valor Integral desconto: "+valorTotalProporcionalMatriculas);
					// The lost cents (0.01 in that example) are added to this registration's
					// untruncated value, and only when positive.
					BigDecimal diferenca = valorDescontoIntegral.subtract(valorTotalProporcionalMatriculas);
					if(diferenca.compareTo(BigDecimal.ZERO) >0) {
						valorProporcionalMatricula = valorProporcionalMatricula.add(diferenca);
					}
				}
			}
			
			// Registrations that are not the smallest keep their plain proportional value.
			this.bigDecimal = valorProporcionalMatricula;
		}else{
			
			// agente politico efetivo com verba somente uma vez por pessoa fisica nao desconta aqui
			if(pessoasPublicas != null && new MatriculasCalc(pessoasPublicas).isAgentePoliticoEfetivo() &&  isVerificaQualificacaoCodigoDescontoPrevidencia(TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA)) {
				return BigDecimal.ZERO;
			}
			
			
			// Single-registration path: the bands are applied to this registration's base alone,
			// and the ceiling is applied inside calcularDescontoProporcional.
			this.bigDecimal = this.calcularDescontoProporcional(previdenciaVigencia, baseAliquotaPrevidencia);
		}
		
		// Vacation deduction is subtracted for monthly calculations, or for terminations when the
		// executing verba is a social-security verba of the salary-balance group.
		Boolean operacaoSession = getContexto().getTpCalculo().equals(TpCalculoType.MENSAL) || isCalculoRescisaoEVerbaSaldoSalarioPrevidencia();
		if (operacaoSession) {
			// desconto de previdencia ja calculado nas ferias
			SrhVlCalculadoDescPrevFeriasFunction vlCalculadoDescPrevFeriasFunction = new SrhVlCalculadoDescPrevFeriasFunctionFactory(getContexto()).instanciar(this.matricula);
			
			vlCalculadoDescPrevFeriasFunction.setRecuoBase(this.rc.getRecuoBase());
			BigDecimal vlCalculadoDescPrevFerias = vlCalculadoDescPrevFeriasFunction.calcular();
			this.rc.append(vlCalculadoDescPrevFeriasFunction);
			
			this.copiarItensFunction(vlCalculadoDescPrevFeriasFunction);
			
			// The result may go negative here; it is floored only at the end.
			this.bigDecimal = this.bigDecimal.subtract(vlCalculadoDescPrevFerias);
			
			
			// com base no vlCalculadoDescPrevFerias deve diminuir no desconto previdencia o valor ja recolhido previdencia nas ferias
		}
		
		// Manually entered other contributions are subtracted only for the calculation types
		// listed in isTipoCalculoDescontaOutrasContribuicoes.
		if(isTipoCalculoDescontaOutrasContribuicoes()) {
			//descontar outras contribuicoes lancadas manualmente
			SrhVlContribuicaoOutrasContribuicoesFunction vlContribuicaoOutrasContribuicoesFunction = new 
					SrhVlContribuicaoOutrasContribuicoesFunctionFactory(getContexto()).instanciar(matricula);
			
			vlContribuicaoOutrasContribuicoesFunction.setRecuoBase(this.rc.getRecuoBase());
			BigDecimal vlContribuicaoOutrasContribuicoes = vlContribuicaoOutrasContribuicoesFunction.calcular();
			this.rc.append(vlContribuicaoOutrasContribuicoesFunction);
			this.copiarItensFunction(vlContribuicaoOutrasContribuicoesFunction);
			
			this.bigDecimal = this.bigDecimal.subtract(vlContribuicaoOutrasContribuicoes);
		}
		
		
		// The deduction already taken in termination for this public person and grouping is
		// subtracted regardless of calculation type.
		BigDecimal valorDescontoCalculadoRescisao = new ValorCalculadoEmRescisao().obterValorDescontoPrevidenciaCalculadoEmRescisaoSemConselheiro(rc, getContexto(),this.matricula.getPessoaPublica(), getCodAgrupador());
		this.bigDecimal = this.bigDecimal.subtract(valorDescontoCalculadoRescisao);
		
		// The vacation deduction recorded on other registrations is subtracted as well.
		this.bigDecimal = this.bigDecimal.subtract(new ValorCalculadoEmFeriasOutrasMatriculas().obterValorDescontoPrevidenciaFerias(rc, getContexto(), this.matricula.getPessoaPublica()));
		
		// limita ao teto do segurado
		this.bigDecimal = new LimitadorTetoPrevidencia().validarTetoDescontoCompetencia(getContexto(), rc, this.matricula,  this.matricula.getPessoaPublica().getPrevidencia(), this.bigDecimal);
		
		rc.append("Valor Desconto Previdência Proporcional: "+this.bigDecimal);
		// A negative result returns zero and generates no item, but the field bigDecimal keeps the
		// negative value.
		if(this.bigDecimal.compareTo(BigDecimal.ZERO) <0) {
			return BigDecimal.ZERO;
		}
		
		// An item is generated only for non-negative results, including zero.
		this.gerarItemFuncao(this.getTpFunction(), this.bigDecimal);
		return this.bigDecimal;
	}

	
	/**
	 * Monthly, second 13th installment, termination and vacation calculations return true; every
	 * other type returns false.
	 */
	private boolean isTipoCalculoDescontaOutrasContribuicoes() {
		if(getContexto().getTpCalculo().equals(TpCalculoType.MENSAL)) {
			return true;
		}
		
		if(getContexto().getTpCalculo().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
			return true;
		}
		
		if(getContexto().getTpCalculo().equals(TpCalculoType.RESCISAO)) {
			return true;
		}
		
		if(getContexto().getTpCalculo().equals(TpCalculoType.FERIAS)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Returns false for a null or empty list. Otherwise the list is sorted ascending by the
	 * matricula property, and the first registration number is compared with equals.
	 */
	private boolean isMenorMatriculaDaPessoa(Integer matricula, List<SrhPessoaPublicaModel> pessoasPublicas) {
		if(pessoasPublicas == null || pessoasPublicas.size()==0) {
			return false;
		}
		
		// ordena listas, crescente Ordenador
		Integer menorMatricula =  Ordenador.ordenarAsc(pessoasPublicas, new String[] {"matricula"}).iterator().next().getMatricula();
		
		return menorMatricula.equals(matricula);
	}

	/**
	 * compareTo ignores scale, so 0.5, 0.50 and 0.5000 all count as exactly half; 0.4999 does not.
	 */
	private boolean isCinquentaPorCentoPorMatricula(BigDecimal percentualDaMatricula) {
		return percentualDaMatricula.compareTo(new BigDecimal("0.50")) ==0 ;
	}

	/**
	 * usando do contexto o mapa de pessoaspublicas recupera as matriculas da pessoa fisica e calcula para cada uma delas a base e soma a base.
	 * 
	 * @param pessoasPublicas
	 * @return
	 */
	private BigDecimal calcularValorBaseDaPessoaFisica(List<SrhPessoaPublicaModel> pessoasPublicas) {
		// Starts at zero, so an empty list, or one holding only interns, gives a zero total.
		BigDecimal valorTotalBasePrevidenciaPessoaFisica = BigDecimal.ZERO;
		// obtem o valor total da base do contribuinte somando a base de cada matricula
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			// ignora as matriculas de estagiario
			if(pessoaPublica.isEstagiario()) {
				continue;
			}

			// The verba list is taken from this function's own registration for each registration
			// in the loop.
			List<SrhVerbaModel> listVerbasPessoaPublica = this.matricula.getVerbasPessoaPublica();
			// When no vacation record exists in the context for that public person, vacation-type
			// verbas are removed from the list passed to the base calculation.
			if(!this.isPessoaContemFerias(pessoaPublica)) {
				//remove ferias pois somente é gerado ferias caso tenha a pessoa !
				List<SrhVerbaModel> lista = new ArrayList<>();
				for (SrhVerbaModel v : listVerbasPessoaPublica) {
					if(v.ehTipoCalculoFerias()) {
						lista.add(v);
					}
				}
				// remove todos as ferias se a pessoa não tiver o objeto ferias
				listVerbasPessoaPublica.removeAll(lista);
			}
			
			// For terminations, the termination on the last day of the competence of this
			// function's registration is attached to each registration's wrapper.
			if(this.isCalculoRescisao()) {
				// o novo componente que recebeu a tabela da pesoa publica atual (com rescisao)
				MatriculaCalcRescisao matriculaCalcPessoaPublicaRescisao = 
						new MatriculaCalcRescisao(pessoaPublica, listVerbasPessoaPublica,this.matricula.getPessoaPublica().getRescisao(getContexto().getCompetenciaCalculo().getUltimoDia()));
				// The wrapper is pushed before the base function is built and popped right after
				// it calculates, so the stack returns to its previous depth for the next
				// registration.
				getContexto().getPilhaMatriculasAtribuicao().addLast(Arrays.asList(matriculaCalcPessoaPublicaRescisao));
				
				SrhVlBaseAliquotaPrevidenciaFunction baseAliquotaPrevidenciaFunctionPF = 
						new SrhVlBaseAliquotaPrevidenciaFunctionFactory(getContexto()).
						comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador())).
						comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia())).
						comParametros(this.getParametrosAdicionaisBase()).
						instanciar(matriculaCalcPessoaPublicaRescisao);
	
				valorTotalBasePrevidenciaPessoaFisica = valorTotalBasePrevidenciaPessoaFisica.add(baseAliquotaPrevidenciaFunctionPF.calcular());
				getContexto().getPilhaMatriculasAtribuicao().removeLast();
			}else {
				// o novo componente que recebeu a tabela da pesoa publica atual
				MatriculaCalc matriculaCalcPP = new MatriculaCalc(pessoaPublica, listVerbasPessoaPublica); 
				
				getContexto().getPilhaMatriculasAtribuicao().addLast(Arrays.asList(matriculaCalcPP));
				SrhVlBaseAliquotaPrevidenciaFunction baseAliquotaPrevidenciaFunctionPF = 
						new SrhVlBaseAliquotaPrevidenciaFunctionFactory(getContexto()).
						comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador())).
						comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia())).
						comParametros(this.getParametrosAdicionaisBase()).
						instanciar(matriculaCalcPP);
	
				valorTotalBasePrevidenciaPessoaFisica = valorTotalBasePrevidenciaPessoaFisica.add(baseAliquotaPrevidenciaFunctionPF.calcular());
				getContexto().getPilhaMatriculasAtribuicao().removeLast();
			}
		}
		return valorTotalBasePrevidenciaPessoaFisica;
	}
	
	private boolean isPessoaContemFerias(SrhPessoaPublicaModel pessoaPublica) {
		return this.getContexto().getFerias().getFerias(pessoaPublica.getIdPessoaPublica())!=null;
	}

	/**
	 * verifica se o calculo e rescisao e se a verba do topo da pilha e de previdencia do grupo saldo de salario
	 * @return
	 */
	private boolean isCalculoRescisaoEVerbaSaldoSalarioPrevidencia() {
		// Any calculation other than termination gives false without reading the execution stack.
		if(!this.getContexto().getTpCalculo().equals(TpCalculoType.RESCISAO)) {
			return false;
		}
		
		// The verba on top of the execution stack is read without a null check here.
		SrhVerbaModel verba = this.getContexto().getCodigoTopoPilhaExecucao();
		return TpGrupoVerbaRescisaoType.SALDO_SALARIO.equals(verba.getTpGrupoVerbaRescisao()) &&
				TpCodigoSistemaType.PREVIDENCIA.equals(verba.getTipoLancamento());
	}

	private boolean isDeveCalcularTodasMatriculasDaPessoaFisica(List<SrhPessoaPublicaModel> pessoasPublicas) {
		// Null or a single registration keeps the per-registration rule; an empty list goes on to
		// the next checks.
		if(pessoasPublicas ==null || pessoasPublicas.size()==1) {
			return false;
		}
		
		// se a pessoa tiver apenas uma matricula ou o regime for RPPS ou for pensionista a regra e a antiga
		if(matricula.getPessoaPublica().ehPrevidenciaRegimeRPPS()) {
			return false;
		}
		
		// A single pensioner or retiree among the registrations is enough to keep the
		// per-registration rule.
		for (SrhPessoaPublicaModel pp : pessoasPublicas) {
			if(pp.isPensionista() || pp.isAposentado()) {
				return false;
			}
		}
		
		return isVerificaQualificacaoCodigoDescontoPrevidencia(TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA);
	}

	private boolean isVerificaQualificacaoCodigoDescontoPrevidencia(TpCodigoQualificacaoType tipo) {
		// With no executing verba no qualification is checked, so the result is false.
		if(getContexto().getCodigoTopoPilhaExecucao() ==null) {
			return false;
		}
		
		ArrayList<Integer> listVerba = new ArrayList<>();

		// Only these four verba numbers are checked; any other executing verba gives false.
		Integer PREVIDENCIA_SOCIAL_GERAL_MENSAL = 22004;
		Integer DESCONTO_PREVIDENCIA_RGPS_DECIMO = 42003;
		Integer PREVIDENCIA_SOCIAL_GERAL_RESCISAO = 62004;
		Integer INSS_13_RESCISAO = 62053;
		
		listVerba.add(PREVIDENCIA_SOCIAL_GERAL_MENSAL);
		listVerba.add(DESCONTO_PREVIDENCIA_RGPS_DECIMO);
		listVerba.add(PREVIDENCIA_SOCIAL_GERAL_RESCISAO);
		listVerba.add(INSS_13_RESCISAO);
		
		SrhVerbaModel verba = getContexto().getCodigoTopoPilhaExecucao();
		if(listVerba.contains(verba.getNrVerba())) {
			// The verba qualifies only when its qualification type equals the one asked for, e.g.
			// VERBA_POR_PESSOA_PUBLICA or VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA.
			return verba.getTipoQualificacao().equals(tipo);
		}
		
		return false;
	}

	private boolean isCalculoRescisao() {
		return getContexto().getTpCalculo().equals(TpCalculoType.RESCISAO);
	}
	
	/**
	 * calcula o desconto por faixas sobre a base limitada ao teto.
	 * @param previdenciaVigencia
	 * @param valorTotalBaseSeguradoRGPS
	 * @return
	 */
	private BigDecimal calcularDescontoProporcional(SrhPrevidenciaVigenciaModel previdenciaVigencia, BigDecimal valorTotalBaseSeguradoRGPS) {
		// The base is capped here, so callers may pass an uncapped value.
		valorTotalBaseSeguradoRGPS = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdenciaVigencia.getPrevidencia(), valorTotalBaseSeguradoRGPS);
		
		BigDecimal valorFaixaAnterior = BigDecimal.ZERO;
		BigDecimal valorDesconto = BigDecimal.ZERO;
		boolean ultimaFaixa = false;
		
		/*
		 * se nao tiver faixa salva, nao fazer o truc 
		 */
		Boolean trucarFaixa = previdenciaVigencia.getPrevidenciaFaixaCollection().size()>0;
		
		// Bands are walked in ascending order of upper limit; each band taxes the slice between
		// the previous limit and its own.
		for (SrhPrevidenciaFaixaModel faixa : Ordenador.ordenarAsc(previdenciaVigencia.getPrevidenciaFaixaCollection(), new String[] {"vlFaixaPrevidencia"})) {
			
			BigDecimal valorFaixa = BigDecimal.ZERO;
			// Example with bands 1000 at 7.5% and 2000 at 9%, and a base of 1500: the first band
			// taxes 1000 for 75.00; the second taxes 500 for 45.00, is the last, and the total is
			// 120.00.
			if(valorTotalBaseSeguradoRGPS.compareTo(faixa.getVlFaixaPrevidencia())> 0) {
				// base maior que o limite super da faixa
				valorFaixa = faixa.getVlFaixaPrevidencia().subtract(valorFaixaAnterior);
			}else {
				// base segurado e menor que o limite superior
				valorFaixa = valorTotalBaseSeguradoRGPS.subtract(valorFaixaAnterior);
				// A base equal to a band limit ends at that band. If the base exceeds every limit,
				// all bands are taxed in full and the loop runs to the end.
				ultimaFaixa = true;
			}
			BigDecimal valorFaixaCalculada = Matematica.multiplicar(valorFaixa, Matematica.dividirPorCem(faixa.getVlAliquotaPrevidencia()));
			
			rc.append("Faixa: "+valorFaixa+" x "+faixa.getVlAliquotaPrevidencia()+"% = " + valorFaixaCalculada);
			// Each band's amount is truncated downward to cents before being added, so the total
			// can be lower than truncating the sum once.
			if(trucarFaixa) {				
				valorFaixaCalculada = new BigDecimal(valorFaixaCalculada.toString()).setScale(2, RoundingMode.DOWN);
			}
			
			valorDesconto = valorDesconto.add(valorFaixaCalculada);
			// The next band's slice starts at this band's upper limit.
			valorFaixaAnterior = faixa.getVlFaixaPrevidencia();
			if(ultimaFaixa) {
				break;
			}
		}
		
		return valorDesconto;
	}

	
}
