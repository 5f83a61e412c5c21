/*
 * Validates an RRA entry from a screen before it is saved, and returns every problem found in one
 * EsMensagens object instead of throwing. validar opens a single Conexao, loads the current
 * competence and the person for the matricula, then runs section checks in a fixed order. Each
 * section collects messages in its own EsMensagens and, only if it found any, adds a bold section
 * header as an error followed by those messages to the shared result. The two database checks for
 * an executed calculation and an existing RRA run only when no earlier section reported anything.
 * The session object supplies the entity code that scopes both queries here.
 */
package es.solbetra.controlador.lancamentorra;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.ValidaDocumento;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.calculo.SrhBuscarCalculoServico;
import es.solbetra.types.TipoInscricaoAdvogadoRRAType;
import es.solbetra.types.TipoProcessoRRAType;
import es.solbetra.types.TipoRRAType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LancamentoRraValidar {
	/**
	 * Session passed to Conexao and CompetenciaBO; its entity code scopes both queries built in
	 * this class.
	 */
	private AuxSessionModel auxSession;

	public LancamentoRraValidar(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Runs every section check and returns the accumulated messages; an empty result means the
	 * entry passed. A null modelView yields an empty result without opening a connection.
	 */
	public EsMensagens validar(LancamentoRraModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		if (modelView == null) {
			return esMensagens;
		}

		// The connection is opened once, shared by all checks below and closed when the block
		// ends, so nothing here may keep it for later use.
		try (Conexao conexao = new Conexao(auxSession);) {
			CompetenciaBO compBO = new CompetenciaBO(auxSession, conexao);
			SrhCompetenciaModel competenciaAtual = compBO
					.getCompetenciaAtual();

			// Null when the matricula is null; validarDadosBase then reports Matrícula as
			// required.
			SrhPessoaPublicaModel pessoaPublica = obterPessoaPublica(conexao,
					modelView.getMatricula());

			validarDadosBase(modelView, esMensagens, pessoaPublica,
					competenciaAtual);
			validarAdvogados(modelView, esMensagens);

			// Previous-period rules need the person's pension regime, so they are skipped entirely
			// when no person was found.
			if (pessoaPublica != null) {
				validarInformacoesRelativasPeriodosAnteriores(modelView,
						pessoaPublica, esMensagens, competenciaAtual);
			}

			validarIndicadoresPagamentoRetroativo(modelView, esMensagens, compBO,
					pessoaPublica);
			validarPensaoAlimenticia(modelView, esMensagens, competenciaAtual);

			// Reached only with no errors so far. A null person or a missing calculation month or
			// year would already have added the Dados RRA header as an error, so pessoaPublica and
			// both calculation fields are non-null in the two checks below.
			if (!esMensagens.contemAvisoOuErro()) {
				validarPossuiCalculoExecutado(pessoaPublica, competenciaAtual,
						conexao, esMensagens);
			}

			if (!esMensagens.contemAvisoOuErro()) {
				validarSeExisteLancamentoRraCompetenciaCalculoParaMatricula(
						pessoaPublica, modelView, conexao, esMensagens);
			}
		}

		return esMensagens;
		}

	/**
	 * Rejects the entry when another RRA already exists for the same entity, matricula and
	 * calculation competence, which is looked up from the screen's month and year.
	 */
	private void validarSeExisteLancamentoRraCompetenciaCalculoParaMatricula(
			SrhPessoaPublicaModel pessoaPublica,
			LancamentoRraModelView modelView, Conexao conexao,
			EsMensagens esMensagens) {

		SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao)
				.getCompetencia(modelView.getNrMesCalculo(),
						modelView.getNrAnoCalculo());


		ConsultaComParametros consulta = new ConsultaComParametros(
				Number.class);
		consulta.concatenar("SELECT COUNT(rra.idRra) ");
		consulta.concatenar("FROM SrhRRAModel rra ");
		consulta.concatenar("JOIN rra.pessoaPublica pessoaPublica ");
		consulta.concatenar("JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula");
		consulta.concatenar(" AND rra.competenciaCalculo.idCompetencia = :idCompetencia");

		// When editing, the record being saved is excluded so that it does not count against
		// itself; a new entry has no id and counts every match.
		if (modelView.getIdRra() != null) {
			consulta.concatenar(" AND rra.idRra <> :idRra ");
			consulta.adicionarParametro("idRra", modelView.getIdRra());
		}

		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("matricula", pessoaPublica.getMatricula());
		consulta.adicionarParametro("idCompetencia",
				competencia.getIdCompetencia());

		Number qtde = (Number) conexao
				.buscarResultadoUnico(consulta);

		// Any count of one or more is an error; a count of zero passes.
		if (qtde.intValue() > 0) {
			String msg = "Matrícula já possui lançamento de RRA na competência ["
					+ competencia.getMesDaCompetenciaPorExtenso()
					+ "/"
					+ competencia.getNrAnoCompetencia() + "]";
			esMensagens.adicionarNovoErro(msg);

		}

	}

	/**
	 * Blocks the entry when the person already has a monthly or rescission calculation executed in
	 * the current competence. This uses the current competence, not the calculation competence
	 * typed on the screen.
	 */
	private void validarPossuiCalculoExecutado(
			SrhPessoaPublicaModel pessoaPublica,
			SrhCompetenciaModel competenciaAtual, Conexao conexao,
			EsMensagens esMensagens) {

		List<SrhCalculoModel> calculosExecutados = new SrhBuscarCalculoServico(
				conexao).listarCalculoExecutados(
				competenciaAtual.getIdCompetencia(),
				pessoaPublica.getIdPessoaPublica(),
				Arrays.asList(TpCalculoType.MENSAL, TpCalculoType.RESCISAO));
		if (calculosExecutados != null && !calculosExecutados.isEmpty()) {
			String msg = "Matrícula possui cálculo executado do tipo mensal ou rescisão para a competência.";
			esMensagens.adicionarNovoErro(msg);
		}
	}

	/**
	 * Checks the general RRA data: calculation period, matricula, process type and number, process
	 * description and revenue code. Messages are grouped under the Dados RRA header.
	 * Package-private, unlike most checks here.
	 */
	void validarDadosBase(
			LancamentoRraModelView modelView,
			EsMensagens esMensagens,
			SrhPessoaPublicaModel pessoaPublica,
			SrhCompetenciaModel competenciaAtual) {

		EsMensagens esMensagensAba = new EsMensagens();

		SrhCompetenciaModel competenciaCalculo = null;

		if(modelView.getNrMesCalculo() != null && modelView.getNrAnoCalculo() != null){
			competenciaCalculo = new  SrhCompetenciaModel(modelView.getNrMesCalculo(),modelView.getNrAnoCalculo());
		}else{
			esMensagensAba
			.adicionarNovoErroNaoNulo("    Período de apuração");
		}

		if (pessoaPublica == null) {
			esMensagensAba.adicionarNovoErroNaoNulo("    Matrícula");
		} else {
			// Only checked when both the person and the calculation period exist, because the
			// leave test needs a competence to look at.
			if(competenciaCalculo != null && pessoaPublica.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(competenciaCalculo)){
				esMensagensAba
				.adicionarNovoErro("    Matrícula: Todos os dias da Competência com Afastamento sem vencimento");
			}
			
			// The eSocial category is required only for active staff; retirees and pensioners are
			// exempt.
			if(!pessoaPublica.isAposentado() && !pessoaPublica.isPensionista() && pessoaPublica.getCategoriaTrabalhadorTabela1() == null){
				esMensagensAba
				.adicionarNovoErro("    Matrícula: Não contém Categoria eSocial cadastrada. Verifique os dados do eSocial desta matrícula");
			}
			
			 // Finds the effective rescission date: start from the last rescission's date, and
			 // replace it with a complementary rescission's date when that date is after the main
			 // rescission date. Each complementary date is compared with the main date, not with
			 // the value found so far, so the last qualifying entry in list order wins.
			 if (pessoaPublica.obterUltimaRescisao() != null) {
				 SrhRescisaoModel rescisao = pessoaPublica.obterUltimaRescisao();
				 Date dtResc =  rescisao.getDtRescisao();
				 
				 if (rescisao.getRescisoesComplementares() != null) {
					 for(SrhRescisaoCompModel rescisaoComp: rescisao.getRescisoesComplementares()) {
						 if (rescisaoComp.getDtRescisaoComp().after(rescisao.getDtRescisao())) {
							 dtResc = rescisaoComp.getDtRescisaoComp();
						 }
					 }
				 } 
				   
	
				 
				 // The year is taken by formatting the date as four digits and parsing it back.
				 // For example, with a rescission in year Y and a current competence also in year
				 // Y, the Ano Anterior type is refused.
				 Integer anoRescisao = Integer.parseInt(TreatDate.formatar(dtResc, "yyyy"));
				 
				   if (TipoRRAType.ANO_ANTERIOR.equals(modelView.getTipoRRA()) && anoRescisao.equals(competenciaAtual.getNrAnoCompetencia())) {
					   esMensagensAba
						.adicionarNovoErro("    Tipo [Ano Anterior] Não é permitido para matrícula com Rescisão no exercício corrente ["+ TreatDate.formatar(dtResc) +"]");
				     }
			  }
		}
		
		if (modelView.getTipoProcesso() == null) {
			esMensagensAba.adicionarNovoErroNaoNulo("    Tipo de Processo");
		} else {

			// Builds a label such as "value - description" so the messages name the process type
			// the user picked.
			String descTp = modelView.getTipoProcesso().getValor()
					+ " - " + modelView.getTipoProcesso().getDescricao();

			if (TipoProcessoRRAType.ADMINISTRATIVO.equals(modelView
					.getTipoProcesso())) {
				// For an administrative process the number is optional. When it is present, its
				// length in characters must be 17 or 21; for example, an 18-character number
				// yields "está com 18 algarismos".
				if (!TreatNull.getString(modelView.getNrProcesso()).isEmpty()) {
					if (modelView.getNrProcesso().length() != 17
							&& modelView.getNrProcesso().length() != 21) {
						esMensagensAba
								.adicionarNovoErro("    Número do Processo - está com "
										+ modelView.getNrProcesso().length()
										+ " algarismos.\r\n Para o Tipo de Processo: "
										+ descTp
										+ " deve ser 17 ou 21 algarismos");
					}
				}
			} else if (TipoProcessoRRAType.JUDICIAL.equals(modelView
					.getTipoProcesso())) {
				// For a judicial process the number is mandatory and must be exactly 20 characters
				// long.
				if (!TreatNull.getString(modelView.getNrProcesso()).isEmpty()) {
					if (modelView.getNrProcesso().length() != 20) {
						esMensagensAba
								.adicionarNovoErro("    Número do Processo - Tamanho ["
										+ modelView.getNrProcesso().length()
										+ "] para o Tipo de Processo: "
										+ descTp
										+ " deve ser igual a 20 algarismos");
					}
				} else {
					esMensagensAba
							.adicionarNovoErro("    Número do Processo é obrigatório para o Tipo de Processo: "
									+ descTp);
				}
			}
		}

		// This runs outside the process-type branches, so a judicial process with no number gets
		// this message as well as the one added in the branch above.
		if (TreatNull.getString(modelView.getNrProcesso()).isEmpty()
				&& TipoProcessoRRAType.JUDICIAL.equals(modelView
						.getTipoProcesso())) {

			esMensagensAba
					.adicionarNovoErro("    Número do Processo é obrigatório para Tipo de Processo Judicial");
		}

		if (TreatNull.getString(modelView.getDescricaoProcesso()).isEmpty()) {
			esMensagensAba
					.adicionarNovoErroNaoNulo("    Descrição do Processo");
		}

		if (TreatNull.getString(modelView.getCodigoReceita()).isEmpty()) {
			esMensagensAba.adicionarNovoErroNaoNulo("    Código da Receita");
		}

		// The section header is added only when something failed, so a valid section adds nothing
		// to the result.
		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens.adicionarNovoErro("<b>Dados RRA</b>");
			esMensagens.adicionar(esMensagensAba);
		}
	}

	/**
	 * Checks the lawyer expense list against the declared total. The check is skipped with no
	 * message when the list is null, empty or contains only rows marked for deletion.
	 */
	private void validarAdvogados(LancamentoRraModelView modelView,
			EsMensagens esMensagens) {
		EsMensagens esMensagensAba = new EsMensagens();

		Boolean contemLinhaInvalida = false;
		BigDecimal valorTotalAdvogadosInformadoList = BigDecimal.ZERO;
		BigDecimal valorDespesasAdvogados = BigDecimal.ZERO;

		if (modelView.getAdvogados() == null
				|| modelView.getAdvogados().size() == 0) {
			return;
		}

		Boolean haRegistroParaValidar = false;

		// Stops at the first row not marked for deletion; one such row is enough to make the total
		// and row checks apply.
		for (RraAdvogadoModelView adv : modelView.getAdvogados()) {

			if (!TpActionType.DELETE.equals(adv.getTpAction())) {
				haRegistroParaValidar = true;
				break;
			}
		}

		if (!haRegistroParaValidar) {
			return;
		}

		// A null total and a total of zero are both rejected; BigDecimal.compareTo ignores scale,
		// so 0.00 also counts as zero. In that case valorDespesasAdvogados stays at zero, and any
		// positive row sum also triggers the total-exceeded message below.
		if (TreatNull.getBigDecimal(modelView.getValorTotalAdvogados())
				.compareTo(BigDecimal.ZERO) == 0) {
			esMensagensAba
					.adicionarNovoErroNaoNulo("    Total de Despesas com Advogados");
		} else {
			valorDespesasAdvogados = modelView.getValorTotalAdvogados();
		}

		for (RraAdvogadoModelView adv : modelView.getAdvogados()) {

			if (TpActionType.DELETE.equals(adv.getTpAction())) {
				continue;
			}

			// Fully blank rows, such as an empty grid line, are ignored rather than reported.
			if (adv.isTodosCamposNulos()) {
				continue;
			}

			// A missing inscription type, name or value only sets a flag, so however many rows
			// fail, a single "all fields required" message is produced. Invalid CPF or CNPJ
			// numbers instead get one message per row.
			if (adv.getTipoInscricao() == null) {
				contemLinhaInvalida = true;
			} else {
				if (TipoInscricaoAdvogadoRRAType.CPF.equals(adv
						.getTipoInscricao())) {
					if (!ValidaDocumento.ehCpfValido(adv.getNumeroInscricao())) {
						esMensagensAba.adicionarNovoErro("    O Número de inscrição ["
								+ adv.getNumeroInscricao()
								+ "] não é um CPF válido");
					}

				} else if (TipoInscricaoAdvogadoRRAType.CNPJ.equals(adv
						.getTipoInscricao())) {
					if (!ValidaDocumento
							.ehCnpjValido(adv.getNumeroInscricao())) {
						esMensagensAba.adicionarNovoErro("    O Número de inscrição ["
								+ adv.getNumeroInscricao()
								+ "] não é um CNPJ válido");
					}
				}
			}

			if (TreatNull.getString(adv.getNomeDecricao()).isEmpty()) {
				contemLinhaInvalida = true;
			}

			// Rows with a zero value are flagged and are left out of the sum.
			if (TreatNull.getBigDecimal(adv.getValor()).compareTo(
					BigDecimal.ZERO) == 0) {
				contemLinhaInvalida = true;
				continue;
			}

			valorTotalAdvogadosInformadoList = valorTotalAdvogadosInformadoList
					.add(TreatNull.getBigDecimal(adv.getValor()));
		}

		if (contemLinhaInvalida) {
			esMensagensAba
					.adicionarNovoErro("    Verifique os itens adicionados - Todos os campos são obrigatórios");
		}


		// The sum of the rows may equal or be below the declared total, but not exceed it. For
		// example, a total of 1000.00 with rows of 600.00 and 500.00 sums to 1100.00 and is
		// rejected.
		if (valorTotalAdvogadosInformadoList
				.compareTo(valorDespesasAdvogados) > 0) {

			StringBuilder msg = new StringBuilder();
			msg.append("    Total de Despesas com Advogados [");
			msg.append(formatarValor(valorDespesasAdvogados));
			msg.append("] não pode ser menor que o \r\n valor dos advogados informados na lista");
			msg.append(" [" + formatarValor(valorTotalAdvogadosInformadoList)
					+ "]");

			esMensagensAba.adicionarNovoErro(msg.toString());
		}

		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens.adicionarNovoErro("<b>Advogados</b>");
			esMensagens.adicionar(esMensagensAba);
		}

	}

	/**
	 * Checks the instrument and successor-company fields. They apply only to an active person with
	 * a pension regime; retirees, pensioners and people with no regime return with no messages.
	 */
	private void validarInformacoesRelativasPeriodosAnteriores(
			LancamentoRraModelView modelView,
			SrhPessoaPublicaModel pessoaPublica, EsMensagens esMensagens,
			SrhCompetenciaModel competenciaAtual) {

		EsMensagens esMensagensAba = new EsMensagens();

		if (pessoaPublica == null) {
			return;
		}

		if (pessoaPublica.isAposentado() || pessoaPublica.isPensionista()) {
			return;
		}

		if (pessoaPublica.getPrevidencia() == null) {
			return;
		}

		// Instrument description and type are required only outside the RPPS regime. The
		// successor-company remuneration below is required in both cases.
		if (pessoaPublica.ehPrevidenciaRegimeRPPS() == false) {

			if (TreatNull.getString(modelView.getDescricaoInstrumento()).isEmpty()) {
				esMensagensAba
						.adicionarNovoErroNaoNulo("    Descrição do instrumento");
			}

			if (modelView.getTipoInstrumento() == null) {
				esMensagensAba.adicionarNovoErroNaoNulo("    Tipo do instrumento");
			} else {
				// The enum constant name decides the rule: types named A to E also need a
				// signature date.
				List<String> dataAssObrigatorioParaOsTipos = Arrays.asList("A", "B", "C","D","E");

				if (dataAssObrigatorioParaOsTipos.contains(modelView
						.getTipoInstrumento().name())) {
					if (modelView.getDataAssinatura() == null) {
						esMensagensAba
								.adicionarNovoErro("    Data da assinatura do instrumento é obrigatória para Tipo do instrumento[A, B, C, D, E]");
					}else{
						// Both dates are moved to midnight before comparing, so a signature on the
						// last day of the current competence is accepted whatever its time; only a
						// later day is refused.
						if(TreatDate.ajustaHoraParaZeroHoras(modelView.getDataAssinatura()).after(TreatDate.ajustaHoraParaZeroHoras(competenciaAtual.getUltimoDia()))){
							esMensagensAba
							.adicionarNovoErro("    Data da assinatura do instrumento permitida até ["
									+TreatDate.formatar(competenciaAtual.getUltimoDia()) +"]");
						}
					}
					
				}
			}
		}

		if (modelView.getRemuneracaoEmpresaSucessora() == null) {
			esMensagensAba
					.adicionarNovoErroNaoNulo("    Remuneração Empresa sucessora");
		}

		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens
					.adicionarNovoErro("<b>Informações relativas a períodos anteriores</b>");
			esMensagens.adicionar(esMensagensAba);
		}
	}

	/**
	 * Formats with thousands grouping and two decimals, using the default locale's symbols; null
	 * returns a fixed zero text.
	 */
	private String formatarValor(BigDecimal valor) {
		if (valor == null) {
			return "0,00";
		}
		NumberFormat nf = new DecimalFormat("#,##0.00");
		return nf.format(valor);
	}

	/**
	 * Checks the retroactive-payment fields: value, start and end competences, 13th salary years
	 * and payment type. Package-private.
	 */
	void validarIndicadoresPagamentoRetroativo(
			LancamentoRraModelView modelView, EsMensagens esMensagens,
			CompetenciaBO compBO, SrhPessoaPublicaModel pessoaPublica) {

		EsMensagens esMensagensAba = new EsMensagens();

		SrhCompetenciaModel competenciaInicio = null;
		SrhCompetenciaModel competenciaFim = null;

		if (modelView.getValorRra() == null) {
			esMensagensAba.adicionarNovoErroNaoNulo("    Valor");
		} else {
			// A non-null value equal to zero at any scale is refused, for example 0.00.
			if (TreatNull.getBigDecimal(modelView.getValorRra()).compareTo(
					BigDecimal.ZERO) == 0) {
				esMensagensAba.adicionarNovoErro("    Valor não pode ser igual a zero");
			}
		}

		if (modelView.getNrMesInicio() == null
				|| modelView.getNrAnoInicio() == null) {
			esMensagensAba
					.adicionarNovoErro("    Competência Início Inválida");
		} else {
			// Start and end years must both be earlier than the calculation year. For example,
			// with calculation year Y, a start in year Y fails and a start in year Y-1 passes.
			// This is checked only when a calculation year was given.
			if (modelView.getNrAnoCalculo() != null
					&& modelView.getNrAnoInicio() >= modelView.getNrAnoCalculo()) {
				esMensagensAba
						.adicionarNovoErro("    Competência Início deve ser de Exercício anterior ao Exercício do Período de Apuração ["
								+ modelView.getNrAnoCalculo() + "]");
			}
		}

		if (modelView.getNrMesFim() == null || modelView.getNrAnoFim() == null) {
			esMensagensAba.adicionarNovoErro("    Competência Fim Inválida");
		} else {
			if (modelView.getNrAnoCalculo() != null
					&& modelView.getNrAnoFim() >= modelView.getNrAnoCalculo()) {
				esMensagensAba
						.adicionarNovoErro("    Competência Fim deve ser de Exercício anterior ao Exercício do Período de Apuração ["
								+ modelView.getNrAnoCalculo() + "]");
			}
		}

		// The start month must not come before the month of the person's exercise date; comparing
		// the first days of the two competences ignores the day within the month.
		if (modelView.getNrMesInicio() != null
				&& modelView.getNrAnoInicio() != null
				&& pessoaPublica != null
				&& pessoaPublica.getDtExercicio() != null) {
			SrhCompetenciaModel cpInicioPagamentoRetroativo = new SrhCompetenciaModel(
					modelView.getNrMesInicio(), modelView.getNrAnoInicio());

			SrhCompetenciaModel cpExercicio = new SrhCompetenciaModel(
					pessoaPublica.getDtExercicio());

			if (cpInicioPagamentoRetroativo.getPrimeiroDia().before(
					cpExercicio.getPrimeiroDia())) {
				esMensagensAba
						.adicionarNovoErro("    Competência início não pode ser menor que a competência da data exercício da admissão do servidor ["
								+ cpExercicio
										.getDescricaoMesCurtoBarraAnoDaCompetenciaPorExtenso()
								+ "].");
			}

		}

		// Lookups run only when this section has no message yet, which guarantees the start and
		// end month and year are non-null. If anything has failed, both competences stay null and
		// every later check that needs them is skipped.
		if (!esMensagensAba.contemAvisoOuErro()) {
			competenciaInicio = compBO.getCompetencia(
					modelView.getNrMesInicio(), modelView.getNrAnoInicio());
			competenciaFim = compBO.getCompetencia(modelView.getNrMesFim(),
					modelView.getNrAnoFim());

			// Each competence is compared as one integer, so months in different years order
			// correctly.
			if (competenciaInicio.getCompetenciaComoUnicoInt() > competenciaFim
					.getCompetenciaComoUnicoInt()) {
				esMensagensAba
						.adicionarNovoErro("    Competência Início não pode ser posterior à Competência Fim");
			}
		}

		if (modelView.getDecimoTerceiro() == null) {
			esMensagensAba.adicionarNovoErroNaoNulo("    Décimo Terceiro");
		} else {

			if (TpSimNaoType.SIM.equals(modelView.getDecimoTerceiro()) == true) {

				if (modelView.getListaAnoPagamentoDecimo() == null
						|| modelView.getListaAnoPagamentoDecimo().isEmpty()) {
					esMensagensAba
							.adicionarNovoErro("    Informe ao menos um Ano para pagamento do Décimo Terceiro");
				} else {
					Set<Integer> setAnos = new HashSet<>();

					// Rows marked for deletion are skipped. Each remaining year must be non-null
					// and at least 1900, and must not repeat; the set keeps the first occurrence,
					// so only later duplicates are reported.
					for (RraAnoPagamentoDecimoView anoPag : modelView
							.getListaAnoPagamentoDecimo()) {
						if (anoPag.getTpAction() == (TpActionType.DELETE)) {
						    continue;
						}
						
						if (anoPag.getAno() == null) {
							esMensagensAba
									.adicionarNovoErro("    Ano para pagamento do Décimo Terceiro não pode ser nulo");
						} else if(anoPag.getAno() < 1900){
							esMensagensAba
									.adicionarNovoErro("    Ano para pagamento do Décimo Terceiro inválido["+ anoPag.getAno() +"]");
						} else if (setAnos.contains(anoPag.getAno())) {
							esMensagensAba
									.adicionarNovoErro("    Ano para pagamento do Décimo Terceiro duplicado na lista ["
											+ anoPag.getAno() + "]");
						} else {
							setAnos.add(anoPag.getAno());
						}

						// The range check runs for every non-null year, including ones already
						// reported as invalid or duplicate, so one year can get two messages. For
						// example, with a period from year Y-3 to Y-1, year Y-4 is out of range.
						if (competenciaInicio != null
								&& competenciaFim != null
								&& anoPag.getAno() != null
								&& (anoPag.getAno() < competenciaInicio
										.getNrAnoCompetencia() || anoPag
										.getAno() > competenciaFim
										.getNrAnoCompetencia())) {
							esMensagensAba
									.adicionarNovoErro("    Ano para pagamento do Décimo Terceiro ["
											+ anoPag.getAno()
											+ "] deve estar entre o período "
											+ competenciaInicio
													.getNrAnoCompetencia()
											+ " à "
											+ competenciaFim
													.getNrAnoCompetencia());
						}

					}
				}
				
				// A 13th salary is refused when start and end are the same single competence.
				if (competenciaInicio != null
						&& competenciaFim != null
						&& competenciaInicio.getCompetenciaComoUnicoInt() == competenciaFim.getCompetenciaComoUnicoInt()){
					
					esMensagensAba
							.adicionarNovoErro("    Décimo Terceiro: Sim - Não é permitido para o período de apenas uma competência ");
				}
			}
		}

		if (modelView.getTipoPagamento() == null) {
			esMensagensAba
					.adicionarNovoErroNaoNulo("    Forma de Pagamento");
		}
		

		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens
					.adicionarNovoErro("<b>Indicadores para pagamento retroativo</b>");
			esMensagens.adicionar(esMensagensAba);
		}

	}

	/**
	 * Validates alimony rows grouped by dependent, so the period and overlap checks compare only
	 * rows of the same dependent. Because the groups come from a HashMap, the order of their
	 * messages is not fixed.
	 */
	private void validarPensaoAlimenticia(LancamentoRraModelView modelView,
			EsMensagens esMensagens, SrhCompetenciaModel competenciaAtual) {

		EsMensagens esMensagensAba = new EsMensagens();

		if (modelView.getListPensaoAlimenticia() == null
				|| modelView.getListPensaoAlimenticia().size() == 0) {
			return;
		}

		Map<Integer, List<RraPensaoAlimenticiaModelView>> mapPensaoPorPendente = agruparPensaoAlimenticiaPorCodPessoa(modelView);

		for (List<RraPensaoAlimenticiaModelView> listaPA : mapPensaoPorPendente.values()) {
			EsMensagens esMensagensPorDependente = validarPensaoAlimenticaPorDependentes(
					modelView, competenciaAtual, listaPA);

			if (esMensagensPorDependente.contemAvisoOuErro()) {
				esMensagensAba.adicionar(esMensagensPorDependente);
			}
		}

		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens.adicionarNovoErro("<b>Pensão Alimentícia</b>");
			esMensagens.adicionar(esMensagensAba);
		}
	}

	/**
	 * Runs three stages for one dependent's rows, each only if the earlier stages found nothing:
	 * per-row fields, then the fit inside the RRA period, then overlaps between rows. The RRA
	 * period uses Competencia, whose constructor takes the year first.
	 */
	private EsMensagens validarPensaoAlimenticaPorDependentes(
			LancamentoRraModelView modelView,
			SrhCompetenciaModel competenciaAtual,
			List<RraPensaoAlimenticiaModelView> listaPensaoAlimenticiaPorDependente) {
		EsMensagens esMensagens = new EsMensagens();

		Competencia competenciaInicio = null;
		Competencia competenciaFim = null;

		if (modelView.getNrAnoInicio() != null
				&& modelView.getNrMesInicio() != null
				&& modelView.getNrAnoFim() != null
				&& modelView.getNrMesFim() != null) {
			competenciaInicio = new Competencia(modelView.getNrAnoInicio(),
					modelView.getNrMesInicio());

			competenciaFim = new Competencia(modelView.getNrAnoFim(),
					modelView.getNrMesFim());
		}

		// identificador temporário usado para não comparar um registro com ele mesmo
		Integer idTemporario = 0;
		// Every row gets a sequential id, including deleted ones, and the id is stored on the view
		// objects themselves. The overlap loop relies on these ids to skip comparing a row with
		// itself.
		for (RraPensaoAlimenticiaModelView pa : listaPensaoAlimenticiaPorDependente) {
			pa.setIdTemporarioParaValidarLista(idTemporario);
			idTemporario++;
		}

		for (RraPensaoAlimenticiaModelView pa : listaPensaoAlimenticiaPorDependente) {
			if (TpActionType.DELETE.equals(pa.getTpAction())) {
				continue;
			}

			SrhCompetenciaModel compIni = new SrhCompetenciaModel(
					pa.getNrMesInicio(), pa.getNrAnoInicio());
			SrhCompetenciaModel compFim = new SrhCompetenciaModel(
					pa.getNrMesFim(), pa.getNrAnoFim());

			String cpf = "    CPF [" + pa.getCpf() + "] ";

			// Row years are compared with the current competence year, not the calculation year
			// used in the retroactive section.
			if (compIni.getNrAnoCompetencia() >= competenciaAtual
					.getNrAnoCompetencia()) {
				esMensagens
						.adicionarNovoErro(cpf
								+ "Competência Início deve ser de Exercício anterior ao Exercício corrente ["
								+ competenciaAtual.getNrAnoCompetencia() + "]");
			}

			if (compFim.getNrAnoCompetencia() >= competenciaAtual
					.getNrAnoCompetencia()) {
				esMensagens
						.adicionarNovoErro(cpf
								+ "Competência Fim deve ser de Exercício anterior ao Exercício corrente ["
								+ competenciaAtual.getNrAnoCompetencia() + "]");
			}

			if (compIni.getCompetenciaComoUnicoInt() > compFim
					.getCompetenciaComoUnicoInt()) {
				esMensagens
						.adicionarNovoErro(cpf
								+ "Competência Início não pode ser posterior à Competência Fim");
			}

			if (pa.getValorString() == null) {
				esMensagens.adicionarNovoErroNaoNulo(cpf + "Valor");
			}
		}

		// The range stage needs both RRA limits; when the RRA start or end is incomplete, this
		// stage is skipped and the overlap stage still runs.
		if (!esMensagens.contemAvisoOuErro()  && competenciaInicio != null
				&& competenciaFim != null) {


			for (RraPensaoAlimenticiaModelView pa : listaPensaoAlimenticiaPorDependente) {
				if (TpActionType.DELETE.equals(pa.getTpAction())) {
					continue;
				}

				boolean competenciasOK = true;
				String cpf = "    CPF [" + pa.getCpf() + "] ";
				
				int compInicioListaUnicioInt = new SrhCompetenciaModel(pa.getNrMesInicio(),pa.getNrAnoInicio()).getCompetenciaComoUnicoInt();
				int compFimListaUnicoInt = new SrhCompetenciaModel(pa.getNrMesFim(),pa.getNrAnoFim()).getCompetenciaComoUnicoInt();
				int compInicioLimite = competenciaInicio.getCompetenciaComoUnicoInt();
				int compFimLimite = competenciaFim.getCompetenciaComoUnicoInt();
				
				
				// Both the start and the end of a row must lie within the RRA start to end range,
				// inclusive at both ends.
				if (compInicioListaUnicioInt < compInicioLimite ||
						compInicioListaUnicioInt > compFimLimite
						|| compFimListaUnicoInt < compInicioLimite || compFimListaUnicoInt > compFimLimite) {
					competenciasOK = false;
				}
				
				if (!competenciasOK) {
					esMensagens
							.adicionarNovoErro(cpf
									+" as competências devem estar dentro do período "+ competenciaInicio.porExtenso()+" à "+competenciaFim.porExtenso());
				}
			}
		}
		
		// Each pair is tested in both directions, and the set removes repeated messages, so each
		// CPF text appears once however many rows it overlaps. Periods run from the first day of
		// the start month to the last day of the end month, so rows that share a month overlap.
		if(!esMensagens.contemAvisoOuErro()){
			Set<String> setListaCpfCompetenciaSobreposta = new HashSet<>();
			for(RraPensaoAlimenticiaModelView paUm: listaPensaoAlimenticiaPorDependente){
				if(TpActionType.DELETE.equals(paUm.getTpAction())){
					continue;
				}
				
				String cpf = "    CPF [" + paUm.getCpf() + "] ";
				
				SrhCompetenciaModel compIniUm = new SrhCompetenciaModel(paUm.getNrMesInicio(),paUm.getNrAnoInicio());
				SrhCompetenciaModel compFimUm = new SrhCompetenciaModel(paUm.getNrMesFim(),paUm.getNrAnoFim());
				Periodo periodoUm = new Periodo(compIniUm.getPrimeiroDia(),compFimUm.getUltimoDia());


				for(RraPensaoAlimenticiaModelView paDois: listaPensaoAlimenticiaPorDependente){
					if(TpActionType.DELETE.equals(paDois.getTpAction())
							|| paUm.getIdTemporarioParaValidarLista().equals(paDois.getIdTemporarioParaValidarLista())){
						continue;
					}
					
					SrhCompetenciaModel compIniDois = new SrhCompetenciaModel(paDois.getNrMesInicio(),paDois.getNrAnoInicio());
					SrhCompetenciaModel compFimDois = new SrhCompetenciaModel(paDois.getNrMesFim(),paDois.getNrAnoFim());
					Periodo periodoDois = new Periodo(compIniDois.getPrimeiroDia(),compFimDois.getUltimoDia());
					
					if(periodoUm.intersectaCom(periodoDois)){
						
						setListaCpfCompetenciaSobreposta.add(cpf+"Competências sobrepostas");
					}
				}
			}
			
			// All overlap messages become one error joined by CRLF; their order follows the
			// HashSet and is not fixed.
			if(setListaCpfCompetenciaSobreposta.size() > 0){
				esMensagens.adicionarNovoErro(String.join("\r\n", setListaCpfCompetenciaSobreposta));
			}
		}

		return esMensagens;
	}

	/**
	 * Groups the rows flagged for validation by person code, keeping list order within each group;
	 * HashMap accepts a null code as its own group.
	 */
	private Map<Integer, List<RraPensaoAlimenticiaModelView>> agruparPensaoAlimenticiaPorCodPessoa(
			LancamentoRraModelView modelView) {

		Map<Integer, List<RraPensaoAlimenticiaModelView>> map = new HashMap<>();

		for (RraPensaoAlimenticiaModelView pa : modelView
				.getListPensaoAlimenticia()) {

			if (!pa.isDeveValidarRegistro()) {
				continue;
			}

			if (!map.containsKey(pa.getCodPessoa())) {
				map.put(pa.getCodPessoa(),
						new ArrayList<RraPensaoAlimenticiaModelView>());
			}

			map.get(pa.getCodPessoa()).add(pa);
		}

		return map;
	}

	/**
	 * Loads the person for the matricula within the session entity and fetch-joins the
	 * rescissions, so the rescission rule in validarDadosBase has them loaded.
	 */
	private SrhPessoaPublicaModel obterPessoaPublica(Conexao conexao, Integer matricula) {

		if (matricula == null) {
			return null;
		}

		ConsultaComParametros consulta = new ConsultaComParametros(
				SrhPessoaPublicaModel.class);

		consulta.concatenar(" SELECT pessoaPublica  ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.rescisoes rescisoes ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula");

		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);

		return (SrhPessoaPublicaModel) conexao
				.buscarResultadoUnico(consulta);
	}

}
