/*
 * Computes a monthly health-plan amount for a registration holder or one of their dependents,
 * prorated by the days the plan coverage overlaps the calculation month. calcular drives the flow:
 * it reads the person and plan selectors from parametros and picks one registration, taking the
 * one with the highest monthly total when several are given. It then resolves the person and their
 * coverage list and chooses one coverage by start date. The person's age at a reference date,
 * built from the plan's cut-off day and birthday rule, selects a price from the plan's age table.
 * That price is returned whole for a full-month coverage, otherwise divided by the month's day
 * count and multiplied by the covered days.
 */
package es.solbetra.business.calculo.function.planosaude;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.quantidadediasconsiderar.SrhQuantidadeDiasAConsiderarNoMesFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeValorDependenteModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import es.solbetra.types.IdentificacaoDoPlanoDeSaudeType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SrhValorLiquidoPlanoSaudeFunction extends SrhAbstractFunctionBigDecimal {	
	
	public static final String NOME_UPPER = "VALORLIQUIDOPLANOSAUDE";
	private static final String NOME_FUNCTION = "ValorLiquidoPlanoSaude";
	/**
	 * Candidate registrations; pegarMatriculaAConsiderar reduces them to one.
	 */
	private List<MatriculaCalc> matriculasCalc;
	/**
	 * Read by name for three optional settings: which person, which plan code and which coverage
	 * (first or last).
	 */
	private Parametros parametros;
	

	public SrhValorLiquidoPlanoSaudeFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> listMatriculaCalc) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculasCalc = listMatriculaCalc;
	}
	
	@Override
	public BigDecimal calcular() {		
		// Every early return below leaves the inherited bigDecimal field unchanged, so the caller
		// gets whatever value it already held.
		this.rc.appendRecuo();
		
		// Defaults to O_PROPRIO when the parameter is absent, so without it the registration
		// holder is charged.
		IdentificacaoDaPessoaType identiFicacaoDaPessoa = identificarAPessoa();

		// Chosen first because both the person lookup and the coverage lookup depend on this
		// registration.
		MatriculaCalc matriculaAConsiderar = pegarMatriculaAConsiderar();
		PessoaFisicaModel pessoaFisica = obterPessoaFisica(matriculaAConsiderar, identiFicacaoDaPessoa);
		if (pessoaFisica == null)
			return this.bigDecimal;
		List<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasModel = obterListaPlanoSaude(matriculaAConsiderar, identiFicacaoDaPessoa);
		if (pessoasPlanosSaudeVigenciasModel.isEmpty())
			return this.bigDecimal;
		// Null means no plan filter: the coverage is then picked by start-date order alone.
		Integer codigoPlanoSaude = obterCodigoPlanoSaude();
		SrhPessoaPlanoSaudeVigenciaModel planoVigenciaCalcular = definirPlanoVigenteCalcular(codigoPlanoSaude, pessoasPlanosSaudeVigenciasModel);
		if (planoVigenciaCalcular == null)
			return this.bigDecimal;
		// When a code was given, the chosen coverage must belong to that plan, otherwise nothing
		// is charged.
		if (codigoPlanoSaude != null) {
			if (!planoVigenciaCalcular.getPlanoDeSaude().getIdPlanoSaude().equals(codigoPlanoSaude)) {
				return this.bigDecimal;
			}
		}
		
		// Called for dependents and for the holder alike; a missing birth date yields age zero.
		BigDecimal idadeDependente = calcularIdadePessoa(pessoaFisica, identiFicacaoDaPessoa, planoVigenciaCalcular.getPlanoDeSaude());

		BigDecimal valorPlanoSaude = calcularValorPlanoSaude(idadeDependente, planoVigenciaCalcular);
		// Zero means no age bracket reached the person's age, so there is nothing to prorate.
		if (valorPlanoSaude.compareTo(BigDecimal.ZERO) == 0)
			return this.bigDecimal;
		
		//Calculo proporcional.
		BigDecimal diasVigenciaPlanoSaude = new BigDecimal(TreatNull.getIntegerDeUmObject(calcularDias(planoVigenciaCalcular)));
		if (diasVigenciaPlanoSaude.compareTo(BigDecimal.ZERO) == 0)
			return this.bigDecimal;
		
		// A coverage spanning the whole competence returns the table price as is, with no division
		// or rounding.
		if (ehMesCompleto(diasVigenciaPlanoSaude)) {
			return valorPlanoSaude;
		}		
		
		// The divisor comes from this function, not from getDiasCompetencia, so the two counts are
		// kept separate. Example: price 300, divisor 30 and 10 covered days give 300 / 30 = 10,
		// then 10 × 10 = 100, at the scale Matematica applies.
		Integer diasMesAConsiderar = new SrhQuantidadeDiasAConsiderarNoMesFunction(getContexto(), getContexto().getCompetenciaCalculo())
				.calcular();
		BigDecimal valorliquido = Matematica.dividir(valorPlanoSaude, new BigDecimal(diasMesAConsiderar));
		valorliquido = Matematica.multiplicar(valorliquido, diasVigenciaPlanoSaude);

		// Only a positive prorated value replaces the inherited result.
		if (valorliquido.compareTo(BigDecimal.ZERO) > 0) {
			this.bigDecimal = valorliquido;
		}
		
		return this.bigDecimal;
	}

	/**
	 * Verifica se a vigência cobre todos os dias da competência.
	 */
	private boolean ehMesCompleto(BigDecimal diasVigenciaPlanoSaude) {
		// Compared as an int with the covered-day count: 30 covered days in a 30-day competence
		// counts as complete.
		Integer diasMes = getContexto().getCompetenciaCalculo().getDiasCompetencia();
		return diasVigenciaPlanoSaude.intValue() == diasMes;
	}

	private Integer obterCodigoPlanoSaude() {
		// A parameter that is present but unset is treated like an absent one, so the result is
		// null.
		if( parametros.isParametroInformado(TpParamFuncaoCalculoType.CODIGODOPLANODESAUDE.name()) ){
			return parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODIGODOPLANODESAUDE.name()).getAsInteger();
		}else{
			return null;
		}		
	}

	private List<SrhPessoaPlanoSaudeVigenciaModel> obterListaPlanoSaude(MatriculaCalc matriculaAConsiderar, IdentificacaoDaPessoaType identiFicacaoDaPessoa) {
		List<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasModel = new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();
		// The holder's coverages are looked up by registration number and a dependent's by
		// family-record id. A dependent that can't be found yields an empty list, which makes
		// calcular stop.
		if (IdentificacaoDaPessoaType.O_PROPRIO.equals(identiFicacaoDaPessoa)) {										
			pessoasPlanosSaudeVigenciasModel.addAll(ObterListaPlanoDeSaude.obterPlanoSaudeMatricula(getContexto(),matriculaAConsiderar.getPessoaPublica().getMatricula()));
		} else {
			SrhPessoaFamiliaModel dependente = getContexto().getDependentes().getDependentePorPessoaPublicaEIdentificador(matriculaAConsiderar, identiFicacaoDaPessoa);
			if (dependente != null) {
				pessoasPlanosSaudeVigenciasModel.addAll(ObterListaPlanoDeSaude.obterPlanoSaudeDependente(getContexto(), dependente.getIdPessoaFamilia()));
			}
		}
		return pessoasPlanosSaudeVigenciasModel;
	}

	private BigDecimal calcularValorPlanoSaude(BigDecimal idadeDependente, SrhPessoaPlanoSaudeVigenciaModel planoVigenciaEmQuestao) {
		BigDecimal valorPlanoSaude = BigDecimal.ZERO;
		// Brackets are walked by ascending idade, and the first whose idade is at least the
		// person's age sets the price. Example: brackets 18, 29 and 59 give the 29 price at age 25
		// and leave zero at age 70, since no bracket is that high.
		for (SrhPlanoSaudeValorDependenteModel valorPorDependente : Ordenador.ordenarAsc(planoVigenciaEmQuestao.getPlanoDeSaude().getValoresPorDependente(), "idade")) {
			if (idadeDependente.intValue() <= valorPorDependente.getIdade()) {
			 valorPlanoSaude = valorPorDependente.getValor();
			 break;
			}
		}	
		
		// The description shows the coverage start and, only for a closed coverage, its end date
		// in dd/MM/yyyy.
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		String descricaoPlano ="Plano: "+planoVigenciaEmQuestao.getPlanoDeSaude().getDescricao()+" "+fmt.format(planoVigenciaEmQuestao.getDataInicio());
		if(planoVigenciaEmQuestao.getDataFinal()!=null){
			descricaoPlano+=" "+fmt.format(planoVigenciaEmQuestao.getDataFinal());
		}
		
		getRc().append(descricaoPlano);
		
		return valorPlanoSaude;
	}

	private BigDecimal calcularIdadePessoa(PessoaFisicaModel pessoaFisica, IdentificacaoDaPessoaType identiFicacaoDaPessoa, SrhPlanoSaudeModel planoSaudeModel) {
		BigDecimal idadeDependente = BigDecimal.ZERO;
		
		getRc().append("Pessoa física: "+pessoaFisica.getCpfOuCnpjFormatado()+" - "+pessoaFisica.getCodPessoa()+"-"+pessoaFisica.getDigito()+" "+ pessoaFisica.getNome()+" ("+identiFicacaoDaPessoa.getDescricao()+")");
		
		// Without a birth date a warning is added to the context and age zero is returned, which
		// matches the lowest bracket.
		if (pessoaFisica.getDataNascimento() == null) {
			getRc().append("Sem data de nascimento!");
			getContexto().adicionarAviso("Pessoa física sem data de nascimento: "+pessoaFisica.getCodPessoa()+"-"+pessoaFisica.getDigito()+" "+ pessoaFisica.getNome());
			
		} else {
			
			Date dataCalcular = null;
			
			// Definindo a data que será utilizada no cálculo da idade. Para isso verificamos o dia de corte e se o plano é do dia do aniversario.
			Integer diaDeCorte = planoSaudeModel.getDiaDeCorte();
			
			rc.append("Dia de aniversário: "+ (planoSaudeModel.isDiaAniversario() ? "Sim" : "Não") );
			
			// With a cut-off day, the reference date is that day in the competence month and year;
			// without one, it is the last day of the competence.
			if (diaDeCorte != null) {
				rc.append("Dia de Corte: " + diaDeCorte);
				dataCalcular = TreatDate.getDate(planoSaudeModel.getDiaDeCorte(), 
						getContexto().getCompetenciaCalculo().getNrMesCompetencia(), 
						getContexto().getCompetenciaCalculo().getNrAnoCompetencia());
				
			} else {
				rc.append("Dia de Corte: ");
				dataCalcular = getContexto().getCompetenciaCalculo().getUltimoDia();					
			}
			
			
			// Como o plano é do dia do aniversário, então subtraímos 1 dia da data para fazer o calculo da idade.
			if (planoSaudeModel.isDiaAniversario()) {
				
				Integer diaParaValidarAniversario = null;
				
				if (diaDeCorte != null) {
					diaParaValidarAniversario = diaDeCorte;
				} else {
					// Takes the day-of-month number from the last day, such as 31 for a 31-day
					// month.
					diaParaValidarAniversario = Integer.valueOf(TreatDate.formatar(getContexto().getCompetenciaCalculo().getUltimoDia(), "dd"));
				}								
				
				if (ehDataAniversario(pessoaFisica.getDataNascimento(), diaParaValidarAniversario)) {
					 dataCalcular = TreatDate.adicionaDiasToDate(dataCalcular, -1);
				}
				
			}
			
			
			// Display only: the anniversary text does not influence the age computed below.
			rc.append("Data de aniversário: "+obterDataAniversario( pessoaFisica.getDataNascimento() ));
			rc.append("Data base: "+TreatDate.formatar( dataCalcular ));
			
			
			// The age is truncated to whole years via intValue before bracket matching.
			idadeDependente = new BigDecimal(pessoaFisica.getIdadeEm( dataCalcular ).intValue());
			
			rc.append("Idade: "+idadeDependente.intValue());
			
		}
		
		return idadeDependente;
	}

	
	private String obterDataAniversario(Date dataNascimento) {
		
		// Builds this year's anniversary in the competence year for display.
		Integer diaNascimento = Integer.parseInt(TreatDate.formatar(dataNascimento, "dd")); 
		Integer mesNascimento = Integer.parseInt(TreatDate.formatar(dataNascimento, "MM")); 
		Integer anoCompetencia = getContexto().getCompetenciaCalculo().getNrAnoCompetencia();
		
		// A 29 February birth is shown as the 28th when the competence year has no such day.
		if (diaNascimento == 29 && mesNascimento == 2 && !Year.isLeap(anoCompetencia)) {
			// Ano não bissexto e data de nascimento no dia 29 de fevereiro.
			diaNascimento = 28;
		}
		
		Date aniversario = TreatDate.getDate(diaNascimento, mesNascimento, anoCompetencia);
		return TreatDate.formatar(aniversario);
	}

	/**
	 * Método que verifica se a data de nascimento do dependente esta no dia de corte do mês da competência.
	 */
	private boolean ehDataAniversario(Date dataNascimento, Integer diaDeCorte) {
		// True only when both the day matches the given day and the month matches the competence
		// month; the year is ignored.
		Integer diaNascimento = Integer.parseInt(TreatDate.formatar(dataNascimento, "dd")); 
		Integer mesNascimento = Integer.parseInt(TreatDate.formatar(dataNascimento, "MM"));
		if (diaNascimento != diaDeCorte) {
			return false;
		} else if (mesNascimento != getContexto().getCompetenciaCalculo().getNrMesCompetencia()) {
			 return false;
		} else {
			 return true; 
		}
	}

	/**
	 * The holder is returned directly. A dependent is looked up from the holder's person record
	 * and the identifier, and null is returned when none matches, which ends calcular early.
	 */
	private PessoaFisicaModel obterPessoaFisica(MatriculaCalc matriculaAConsiderar, IdentificacaoDaPessoaType identiFicacaoDaPessoa) {
		PessoaFisicaModel pessoaFisica = matriculaAConsiderar.getPessoaPublica().getPessoaFisica();
		if (IdentificacaoDaPessoaType.O_PROPRIO.equals(identiFicacaoDaPessoa)) {						 
			return pessoaFisica;
		} else {
			SrhPessoaFamiliaModel dependente = getContexto().getDependentes().getDependentePorPessoaPublicaEIdentificador(pessoaFisica, identiFicacaoDaPessoa);
			if (dependente != null) {
				return dependente.getPessoaFamiliar();
			}
		}
		return null;
	}

	/**
	 * Callers must pass a non-empty list: ULTIMO takes the first element without checking size,
	 * and calcular returns before this when the list is empty.
	 */
	private SrhPessoaPlanoSaudeVigenciaModel definirPlanoVigenteCalcular(Integer codigoPlanoSaude, List<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigencias) {
		SrhPessoaPlanoSaudeVigenciaModel planoVigenciaEmQuestao = null;

		IdentificacaoDoPlanoDeSaudeType identificacaoDoPlanoDeSaude = identificarPlanoSaude();
		// Any other enum value leaves the result null, which calcular treats as nothing to charge.
		switch (identificacaoDoPlanoDeSaude) {
			case PRIMEIRO:
				// With PRIMEIRO any non-empty list, including a single coverage, is sorted by
				// start date ascending and searched.
				if (pessoasPlanosSaudeVigencias.size() >= 1) {
					pessoasPlanosSaudeVigencias = Ordenador.ordenarAsc(pessoasPlanosSaudeVigencias, "dataInicio");
					if (codigoPlanoSaude == null) {
						planoVigenciaEmQuestao = pessoasPlanosSaudeVigencias.iterator().next();
					} else {
						for (SrhPessoaPlanoSaudeVigenciaModel pessoaPlanoSaude : pessoasPlanosSaudeVigencias) {
							if (pessoaPlanoSaude.getPlanoDeSaude().getIdPlanoSaude().equals(codigoPlanoSaude)) {
								planoVigenciaEmQuestao = pessoaPlanoSaude;
								break;
							}
						}
					}
				}
			break;
			case ULTIMO:
				// Descending start date puts the most recent coverage first. With a plan code, the
				// newest coverage of that plan wins, and if none has the code, null is returned.
				pessoasPlanosSaudeVigencias = Ordenador.ordenarDesc(pessoasPlanosSaudeVigencias, "dataInicio");
				if (codigoPlanoSaude == null) {					
					planoVigenciaEmQuestao = pessoasPlanosSaudeVigencias.iterator().next();					
				} else {
					for (SrhPessoaPlanoSaudeVigenciaModel pessoaPlanoSaude : pessoasPlanosSaudeVigencias) {
						if (pessoaPlanoSaude.getPlanoDeSaude().getIdPlanoSaude().equals(codigoPlanoSaude)) {
							planoVigenciaEmQuestao = pessoaPlanoSaude;
							break;
						}
					}
				}
			break;
			default:
			break;
		}
		return planoVigenciaEmQuestao;
	}

	private IdentificacaoDoPlanoDeSaudeType identificarPlanoSaude() {
		// ULTIMO is the fallback when the parameter is absent or does not convert to the type.
		IdentificacaoDoPlanoDeSaudeType identiFicacaoDoPlano = IdentificacaoDoPlanoDeSaudeType.ULTIMO;
		Parametro identiFicacaoDaPessoaParm = this.parametros.getParametroPorNome(TpParamFuncaoCalculoType.IDENTIFICACAODOPLANODESAUDE.name());
		if (identiFicacaoDaPessoaParm != null && identiFicacaoDaPessoaParm.getAsIdentificacaoDoPlanoDeSaudeType() != null) {
			identiFicacaoDoPlano = identiFicacaoDaPessoaParm.getAsIdentificacaoDoPlanoDeSaudeType();
		}
		return identiFicacaoDoPlano;
	}

	private IdentificacaoDaPessoaType identificarAPessoa() {
		IdentificacaoDaPessoaType identiFicacaoDaPessoa = IdentificacaoDaPessoaType.O_PROPRIO;
		Parametro identiFicacaoDaPessoaParm = this.parametros.getParametroPorNome(TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA.name());
		if (identiFicacaoDaPessoaParm != null && identiFicacaoDaPessoaParm.getAsIdentificacaoDaPessoaType() != null) {
			identiFicacaoDaPessoa = identiFicacaoDaPessoaParm.getAsIdentificacaoDaPessoaType();
		}
		return identiFicacaoDaPessoa;
	}

	private MatriculaCalc pegarMatriculaAConsiderar() {
		// A single registration is used directly, with no totals computed.
		if (this.matriculasCalc.size() == 1) {
			return this.matriculasCalc.iterator().next();
		}
		// TreeMap iterates registration numbers in ascending order. If two entries share a number,
		// the later put overwrites the earlier total.
		Map<Integer, BigDecimal> mapComValorTotalVantagensPorMatricula = new TreeMap<Integer, BigDecimal>();
		for (MatriculaCalc matriculaCalc : this.matriculasCalc) {
			SrhValorTotalVantagensMensalFunction srhVlTotalVantagensFunction = new SrhValorTotalVantagensMensalFunction(getContexto(), Arrays.asList(matriculaCalc));
			BigDecimal vlTotalVantagens = srhVlTotalVantagensFunction.calcular();
			mapComValorTotalVantagensPorMatricula.put(matriculaCalc.getPessoaPublica().getMatricula(), vlTotalVantagens);
		}

		Integer matriculaDeMaiorValor = null;
		for (Map.Entry<Integer, BigDecimal> entry : mapComValorTotalVantagensPorMatricula.entrySet()) {
			if (matriculaDeMaiorValor == null) {
				matriculaDeMaiorValor = entry.getKey();
			}

			BigDecimal maiorAtual = mapComValorTotalVantagensPorMatricula.get(matriculaDeMaiorValor);
			// Only a strictly greater total replaces the current best, so ties keep the lowest
			// registration number. Example: 101→5000, 150→3000, 205→5000 selects 101.
			if (maiorAtual.compareTo(entry.getValue()) < 0) {
				matriculaDeMaiorValor = entry.getKey();
			}
		}

		MatriculaCalc matricula = null;
		// No break here: if several entries carry the winning number, the last one in list order
		// is returned. An empty list leaves the result null.
		for (MatriculaCalc matriculaCalc : this.matriculasCalc) {
			if (matriculaCalc.getPessoaPublica().getMatricula().equals(matriculaDeMaiorValor)) {
				matricula = matriculaCalc;
			}
		}

		return matricula;
	}

	private Integer calcularDias(SrhPessoaPlanoSaudeVigenciaModel planoVigenciaEmQuestao) {
		// Defines the competence month as a period that covered days are clamped against.
		final Periodo periodoCompetencia = this.getContexto().getCompetenciaCalculo().paraPeriodo();
		
		//Ajustando o horario do final do mês para 00:00:00. 
		periodoCompetencia.setDtFinal(TreatDate.ajustaHoraParaZeroHoras(periodoCompetencia.getDtFinal()));
		
		//Ajustando a data de inico da vigẽncia do plano.
		Date dataInicio = planoVigenciaEmQuestao.getDataInicio();			
		// A coverage that started before the competence counts from its first day.
		if (dataInicio.before(periodoCompetencia.getDtInicio())) {
			// A vigência começou no mês anterior. Definir o primeiro dia do mês.
			dataInicio = periodoCompetencia.getDtInicio();
		}
		
		//Ajustando a data final da vigencia do plano.
		Date dataFim = planoVigenciaEmQuestao.getDataFinal();		
		// A null end date means an open coverage, so the count runs to the competence end, as it
		// does for an end past that day.
		if (dataFim == null || dataFim.after(periodoCompetencia.getDtFinal())) {
			dataFim = periodoCompetencia.getDtFinal();					
		}
		
		Periodo periodoVigencia = new Periodo(dataInicio, dataFim);		
		// The day count comes from Periodo. Example: an open coverage starting on the 11th of a
		// 30-day month is counted from the 11th to the 30th.
		Integer dias = periodoVigencia.numeroDeDiasNoPeriodo();		
		
		return dias;
	}
}
