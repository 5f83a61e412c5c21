/*
 * Builds the screen that imports per-diem (diária) payments from the accounting data into payroll
 * records, and saves the rows the user picks. The list step groups paid commitments by the
 * supplier's CPF and matches each CPF to public persons. It subtracts reversals from each payment,
 * drops non-positive amounts and merges rows of one registration paid on one date. The import step
 * checks locks and selection, then starts a background task. The save step turns selected rows
 * into diária records, rejects licensed people and dates already posted, inserts the rest in one
 * transaction and returns a text report.
 */
package es.solbetra.business.diaria;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55EmpenhoDetalheModel;
import es.model.scp55.model.Scp55EmpenhoModel;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.AfastamentoBO;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.controlador.movimentoverbaalternativa.PessoaPublicaImportacaoDiariaContabilidadeDTO;
import es.solbetra.controlador.movimentoverbaalternativa.SeletorPessoaPublicaImportacaoDiariaContabilidade;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DiariaControlador {

	/**
	 * Session passed to every Conexao and DaoBase this controller opens, so each call runs as that
	 * user.
	 */
	private AuxSessionModel auxSession;

	public DiariaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null form is replaced by a new one. Year and month are filled from the current competence
	 * only when the year is empty, so a year the user already chose is kept.
	 */
	public DiariaImportarContabilidadeImportarFormulario carregarTelaImportarContabilidade(DiariaImportarContabilidadeImportarFormulario formulario) {
		if (formulario == null) {
			formulario = new DiariaImportarContabilidadeImportarFormulario();
		}
		try (Conexao conexao = new Conexao(auxSession)) {
			if (formulario.getNrAnoCompetencia() == null) {
				SrhCompetenciaModel compAtual = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
				formulario.setNrAnoCompetencia(compAtual.getNrAnoCompetencia());
				formulario.setNrMesCompetencia(MesType.getType(compAtual.getNrMesCompetencia()));
			}
		}
		return formulario;
	}

	/**
	 * Rebuilds the form's row list for the chosen competence and returns the same form.
	 * Connection-bound work happens inside the try block. The merging and sorting after it only
	 * use the view rows already built.
	 */
	public DiariaImportarContabilidadeImportarFormulario listarDiariasContabilidade(DiariaImportarContabilidadeImportarFormulario formulario) {
		List<DiariaContabilidadeModelView> listDiariasContabilidade = new ArrayList<>();
		SrhCompetenciaModel competencia;
		Map<String, List<Scp55PagamentoEfetivadoModel>> mapPagamentoDiariaPorPessoaFisica;
		Map<Integer, List<Scp55EstornoPagamentoModel>> mapEstornoPorIdPagamento;
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			DiariaBO diariaBO = new DiariaBO(dao);
			// The competence supplies the first and last day used for the leave search and is
			// passed to the person lookup and to the selector.
			competencia = new CompetenciaBO(dao).getCompetencia(formulario.getNrMesCompetencia().getValue(), formulario.getNrAnoCompetencia());
			List<Scp55PagamentoEfetivadoModel> listScp55PagamentoEfetivado = diariaBO.listarDiariasContabilidade(formulario, competencia);
			mapPagamentoDiariaPorPessoaFisica = new HashMap<>();
			mapEstornoPorIdPagamento = new HashMap<>();

			for (Scp55PagamentoEfetivadoModel pagamentoDiaria : listScp55PagamentoEfetivado) {
				String cpf = obterCpfPessoaFisicaEmpenhoOriginal(pagamentoDiaria);
				// A null CPF, or an empty one whose commitment has no detail or whose direct
				// supplier is a legal entity, skips the payment. An empty CPF with a natural-person
				// supplier falls back to that supplier's document below.
				if (cpf == null || (cpf.isEmpty() && (pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe() == null || pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe().getFornecedor().getPessoa().ehPessoaJuridica()))) {
					continue;
				}
				if (cpf.isEmpty()) {
					cpf = pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe().getFornecedor().getPessoa().getCpfOuCnpj();
				}
				// Groups payments by CPF so each person is matched once, whatever number of
				// payments they have.
				List<Scp55PagamentoEfetivadoModel> lista = mapPagamentoDiariaPorPessoaFisica.get(cpf);
				if (lista == null) {
					lista = new ArrayList<>();
					lista.add(pagamentoDiaria);
					mapPagamentoDiariaPorPessoaFisica.put(cpf, lista);
				} else {
					lista = mapPagamentoDiariaPorPessoaFisica.get(cpf);
					lista.add(pagamentoDiaria);
					mapPagamentoDiariaPorPessoaFisica.put(cpf, lista);
				}
			}
			DaoBase daoBase = new DaoBase(conexao.getEntityManager(), auxSession);
			// Only CPFs that have at least one payment are looked up, filtered by the situation
			// chosen on the form.
			List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listTodasPessoaPublica = new SrhPessoaPublicaBO(daoBase).obterListaPessoaPublicasParaImportacaoDiariaContabilidade(mapPagamentoDiariaPorPessoaFisica.keySet(), formulario.getTpSituacao(), competencia);
			// One CPF can map to more than one public person, for example two registrations. Those
			// lists drive the ok flag and the message below.
			Map<String, List<PessoaPublicaImportacaoDiariaContabilidadeDTO>> mapPessoaPublicaPorCpf = listTodasPessoaPublica.stream().collect(Collectors.groupingBy(pessoaPublica -> pessoaPublica.getCpf()));

			// Leaves overlapping the competence for the matched CPFs, later keyed by registration
			// number for the selector.
			List<SrhAfastamentoModel> listAfastamentosAtivosNaCompetencia = new AfastamentoBO(auxSession, conexao).buscaAfastamentoPorPeriodo(null, competencia.getPrimeiroDia(), competencia.getUltimoDia(), mapPessoaPublicaPorCpf.keySet());

			Map<Integer, List<SrhAfastamentoModel>> mapAfastamentoPorMatricula = new HashMap<>();
			// With no leaves the map stays empty rather than null, so the selector always gets a
			// map.
			if (listAfastamentosAtivosNaCompetencia != null && !listAfastamentosAtivosNaCompetencia.isEmpty()) {
				mapAfastamentoPorMatricula = listAfastamentosAtivosNaCompetencia.stream().collect(Collectors.groupingBy(afastamento -> afastamento.getPessoaPublica().getMatricula()));
			}

			Boolean ehMesComercial = new SrhParameterSystemBO(daoBase).carregarParametros().ehMesComercial();
			// The selector picks one public person per CPF, using the commercial-month setting,
			// the competence and the leaves. That person's id, registration and name go on every
			// row of that CPF.
			SeletorPessoaPublicaImportacaoDiariaContabilidade selectorPessoaPublica = new SeletorPessoaPublicaImportacaoDiariaContabilidade(ehMesComercial, competencia, mapAfastamentoPorMatricula);
			for (String cpf : mapPagamentoDiariaPorPessoaFisica.keySet()) {
				List<Scp55PagamentoEfetivadoModel> pagamentosDiaria = mapPagamentoDiariaPorPessoaFisica.get(cpf);
				List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listaPessoaPublicaPorCpf = mapPessoaPublicaPorCpf.get(cpf);
				// CPFs with payments but no public person produce no rows.
				if (listaPessoaPublicaPorCpf == null || listaPessoaPublicaPorCpf.size() == 0) {
					continue;
				}

				DiariaContabilidadeModelView modelView = new DiariaContabilidadeModelView();
				PessoaPublicaImportacaoDiariaContabilidadeDTO pessoaPublica = selectorPessoaPublica.selecionar(listaPessoaPublicaPorCpf);
				// Reversals are reloaded and regrouped for each CPF. The shared map is cleared
				// first so groups from the previous CPF do not add up.
				List<Scp55EstornoPagamentoModel> listScp55EstornoPagamentoModel = diariaBO.listarEstornoDiariasContabilidade(formulario, competencia);
				mapEstornoPorIdPagamento.clear();
				for (Scp55EstornoPagamentoModel estorno : listScp55EstornoPagamentoModel) {
					Integer idPagamento = estorno.getPagamento().getIdPagamento();
					List<Scp55EstornoPagamentoModel> lista = mapEstornoPorIdPagamento.get(idPagamento);
					if (lista == null) {
						lista = new ArrayList<>();
						lista.add(estorno);
						mapEstornoPorIdPagamento.put(idPagamento, lista);
					} else {
						lista = mapEstornoPorIdPagamento.get(idPagamento);
						lista.add(estorno);
						mapEstornoPorIdPagamento.put(idPagamento, lista);
					}
				}
				for (Scp55PagamentoEfetivadoModel pagamento : pagamentosDiaria) {
					modelView = new DiariaContabilidadeModelView();
					modelView.setIdPessoaPublica(pessoaPublica.getIdPessoaPublica());
					modelView.setMatricula(pessoaPublica.getMatricula());
					modelView.setNome(pessoaPublica.getNome());

					// Reversals are matched to a payment by its payment id. Amounts pass through
					// double before BigDecimal.valueOf. For example, 300.00 paid with reversals of
					// 100.00 and 50.00 gives 150.0.
					List<Scp55EstornoPagamentoModel> estornos = mapEstornoPorIdPagamento.get(pagamento.getIdPagamento());
					BigDecimal valor = null;
					if (estornos != null && estornos.size() > 0) {
						valor = obterValor(BigDecimal.valueOf(pagamento.getPagamento().getValor().doubleValue()), estornos);
					} else
						valor = BigDecimal.valueOf(pagamento.getPagamento().getValor().doubleValue());
					// A fully or over-reversed payment, net 0 or less, is left out of the list.
					if (TreatNull.getBigDecimal(valor).compareTo(BigDecimal.ZERO) <= 0)
						continue;
					modelView.setValor(valor);
					// The net amount is also kept as a string. The save step parses this string,
					// not the displayed value, to set the unit value.
					modelView.setValorHidden(valor.toString());
					// Each row counts as one diária with the net amount as its unit value.
					modelView.setQuantidade(new BigDecimal("1"));

					Date dataPagamento = pagamento.getPagamento().getPagamentoEfetivado().getData();
					modelView.setData(dataPagamento);
					// Day, month and year are stored apart. The save step rebuilds the date from
					// these three fields.
					modelView.setDia(TreatDate.getDayOfMonth(dataPagamento));
					modelView.setMes(TreatDate.getMonth(dataPagamento));
					modelView.setAno(TreatDate.getYear(dataPagamento));
					// Rows start selected, so saving takes all of them unless the user unticks
					// some.
					modelView.setSelecionado(true);

					// One match for the CPF marks the row ok. Its message is "Ok", or the person's
					// observation when there is one, which also flags it as having a note. Several
					// matches mark it not ok with a message listing every candidate.
					if (listaPessoaPublicaPorCpf.size() == 1) {
						modelView.setOk(true);
						if (TreatNull.getString(pessoaPublica.getObservacao()).isEmpty()) {
							modelView.setComObservacao(false);
							modelView.setMensagem("Ok");
						} else {
							modelView.setComObservacao(true);
							modelView.setMensagem(pessoaPublica.getObservacao());
						}
					} else {
						modelView.setOk(false);
						modelView.setComObservacao(true);
						modelView.setMensagem(obterMensagemObservacao(listaPessoaPublicaPorCpf));
					}

					listDiariasContabilidade.add(modelView);
				}
			}
		}

		// Diárias da mesma matrícula pagas na mesma data são unificadas num único registro
		Map<String, List<DiariaContabilidadeModelView>> mapDiariasMatriculaData = new HashMap<>();
		for (DiariaContabilidadeModelView diaria : listDiariasContabilidade) {
			// The key joins registration, year, month and day with underscores, so payments on
			// different dates or to other registrations stay separate.
			String chave = diaria.getMatricula() + "_" + diaria.getAno() + "_" + diaria.getMes() + "_" + diaria.getDia();
			List<DiariaContabilidadeModelView> lista = mapDiariasMatriculaData.get(chave);
			if (lista == null) {
				lista = new ArrayList<>();
				lista.add(diaria);
				mapDiariasMatriculaData.put(chave, lista);
			} else {
				lista = mapDiariasMatriculaData.get(chave);
				lista.add(diaria);
				mapDiariasMatriculaData.put(chave, lista);
			}
		}

		List<DiariaContabilidadeModelView> diariasProcessadas = new ArrayList<>();
		// HashMap order is not fixed, so the final list is sorted by registration afterwards.
		for (List<DiariaContabilidadeModelView> listMatData : mapDiariasMatriculaData.values()) {
			if (listMatData.size() == 1) {
				diariasProcessadas.add(listMatData.iterator().next());
			} else {
				BigDecimal valorAcumulado = BigDecimal.ZERO;
				// The first row's message loses its "Ok" text before the same-date note and each
				// formatted amount are added. For example, rows of 150.0 and 80.0 become one row
				// of 230.0 listing both amounts.
				String observacao = TreatNull.getString(listMatData.iterator().next().getMensagem()).replaceAll("Ok", "");
				observacao = observacao + "\r\nDiárias pagas na mesma data";
				for (DiariaContabilidadeModelView d : listMatData) {
					valorAcumulado = valorAcumulado.add(d.getValor());
					observacao = observacao + "\r\n" + d.getValorFormatado();
				}
				DiariaContabilidadeModelView diariaUnificada = new DiariaContabilidadeModelView();
				// The merged row copies the first row's fields, such as person, date, quantity and
				// selection, before value and message are overwritten.
				new CopiaDados().copiaDados(diariaUnificada, listMatData.iterator().next());
				diariaUnificada.setValor(valorAcumulado);
				// The hidden value becomes the sum of the net amounts.
				diariaUnificada.setValorHidden(valorAcumulado.toString());
				diariaUnificada.setMensagem(observacao);
				// Merged rows are always marked not ok with a note so the user can review them.
				diariaUnificada.setOk(false);
				diariaUnificada.setComObservacao(true);
				diariasProcessadas.add(diariaUnificada);
			}
		}

		formulario.setListDiariasContabilidade(Ordenador.ordenarAsc(diariasProcessadas, "matricula"));

		return formulario;
	}

	/**
	 * Returns the natural-person CPF from the payment's commitment detail. When that detail is
	 * absent it uses the original commitment's detail. It returns an empty string when there is no
	 * original commitment or the supplier is a legal entity. A null comes back only if the
	 * person's document getter returns null. The caller treats that as a skip.
	 */
	private String obterCpfPessoaFisicaEmpenhoOriginal(Scp55PagamentoEfetivadoModel pagamentoDiaria) {
		Scp55EmpenhoModel empenho = pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho();
		Scp55EmpenhoDetalheModel empenhoDetalhe = empenho.getEmpenhoDetalhe();
		if (empenhoDetalhe == null) {
			Scp55EmpenhoModel empenhoOriginal = empenho.getEmpenhoOriginal();
			if (empenhoOriginal == null)
				return "";
			PessoaModel pessoa = empenhoOriginal.getEmpenhoDetalhe().getFornecedor().getPessoa();
			if (pessoa.ehPessoaJuridica())
				return "";
			else
				return pessoa.getCpfOuCnpj();
		} else {
			PessoaModel pessoa = empenhoDetalhe.getFornecedor().getPessoa();
			if (pessoa.ehPessoaJuridica())
				return "";
			else
				return pessoa.getCpfOuCnpj();
		}
	}

	/**
	 * Subtracts each reversal from the payment amount in list order, converting through double. An
	 * empty list returns the amount unchanged. The result can be zero or negative.
	 */
	private BigDecimal obterValor(BigDecimal pagamento, List<Scp55EstornoPagamentoModel> estornos) {
		for (Scp55EstornoPagamentoModel estorno : estornos) {
			pagamento = pagamento.subtract(BigDecimal.valueOf(estorno.getValor().doubleValue()));
		}
		return pagamento;
	}

	/**
	 * Builds the note for a CPF with several public persons. It takes the formatted CPF from the
	 * first entry, since all entries share it. Then it writes one line per person: registration,
	 * person type and any observation. For two matches the header reads " Encontradas 2 pessoas
	 * públicas com o CPF " plus the formatted CPF.
	 */
	private String obterMensagemObservacao(List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listPessoaPublica) {
		StringBuilder msg = new StringBuilder();
		msg.append(" Encontradas ");
		msg.append(listPessoaPublica.size());
		msg.append(" pessoas públicas com o CPF ");
		msg.append(listPessoaPublica.iterator().next().getCpfOuCnpjFormatado());
		msg.append("\r\n\r\n");

		for (PessoaPublicaImportacaoDiariaContabilidadeDTO pp : listPessoaPublica) {
			msg.append(pp.getMatricula());
			msg.append(" - ");
			msg.append(pp.getTipoPessoaPublica().getDescription());
			if (!TreatNull.getString(pp.getObservacao()).isEmpty()) {
				msg.append(" - " + pp.getObservacao());
			}
			msg.append("\r\n");
		}
		return msg.toString();
	}

	/**
	 * The lock check runs first. Only when it gives no warning or error does the system-parameter
	 * check run, and its messages replace the form's messages. Field validation and the selection
	 * check follow. The task is started on a new thread only if no warning or error remains, and
	 * the form is returned without waiting for it.
	 */
	public DiariaImportarContabilidadeImportarFormulario chamarTarefaImportacaoDiarias(DiariaImportarContabilidadeImportarFormulario formulario) {
		formulario.getEsMensagens().adicionar(
				new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem()
						);
		if (!formulario.getEsMensagens().contemAvisoOuErro()) {
			try (Conexao conexao = new Conexao(auxSession)) {
				ValidaParametroDoSistemaBloquearQuandoCalculoExecutado validarParametro = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession);
				formulario.setEsMensagens(validarParametro.validarComDescricaoDoCadastro("Importar Diária da Contabilidade"));
			}
			formulario.getEsMensagens().adicionar(validar(formulario));
			// The selection check runs only when the earlier checks have no errors. Its result
			// is added to the earlier messages.
			if (!formulario.getEsMensagens().contemErro())
				formulario.getEsMensagens().adicionar(validarRegistrosSelecionadosParaGravar(formulario));
			if (!formulario.getEsMensagens().contemAvisoOuErro()) {
				DiariaImportarContabilidadeTarefa tarefa = new DiariaImportarContabilidadeTarefa(formulario);
				GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
				gerenciador.executaTarefaEmNovaThread();
			}
		}

		return formulario;
	}

	/**
	 * A missing year or month is an error. An empty row list is only a warning, yet it still stops
	 * the task from starting.
	 */
	private EsMensagens validar(DiariaImportarContabilidadeImportarFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();
		if (formulario.getNrAnoCompetencia() == null || formulario.getNrMesCompetencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência");
		}

		if (formulario.getListDiariasContabilidade() == null || formulario.getListDiariasContabilidade().size() == 0) {
			esMensagens.adicionarNovoAviso("Nenhum registro para Importar");
		}

		return esMensagens;
	}

	/**
	 * Counts selected rows. A null form or an empty list gives zero, which adds the single error.
	 */
	private EsMensagens validarRegistrosSelecionadosParaGravar(DiariaImportarContabilidadeImportarFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();
		Integer count = 0;
		if (formulario != null && formulario.getListDiariasContabilidade() != null && !formulario.getListDiariasContabilidade().isEmpty()) {
			for (DiariaContabilidadeModelView diaria : formulario.getListDiariasContabilidade()) {
				if (diaria.getSelecionado())
					count++;
			}
		}
		if (count.equals(0))
			esMensagens.adicionarNovoErro("Nenhum registro selecionado.");

		return esMensagens;
	}

	/**
	 * The form's row list must not be null here. Unselected rows are skipped. Each public person
	 * is loaded once by id and cached for later rows with the same id.
	 */
	public Arquivo gravarDiariasSelecionadas(DiariaImportarContabilidadeImportarFormulario formulario) {
		List<SrhDiariaModel> diriasOK = new ArrayList<>();
		StringBuilder listImportados = new StringBuilder(); 
		StringBuilder listNaoImportados = new StringBuilder();
		List<SrhDiariaModel> listDiariaModel = new ArrayList<>();
		try (Conexao conexao = new Conexao(auxSession)) {
			Map<Integer,SrhPessoaPublicaModel> mapPessoasPublicas = new HashMap<>();
			SrhPessoaPublicaBO pessoaPublicaBo = new SrhPessoaPublicaBO(new DaoBase(conexao.getEntityManager(), auxSession));
			DiariaBO diariaBo = new DiariaBO(new DaoBase(conexao.getEntityManager(), auxSession));

			for (DiariaContabilidadeModelView modelView : formulario.getListDiariasContabilidade()) {
				if (!modelView.getSelecionado())
					continue;

				SrhPessoaPublicaModel pp = mapPessoasPublicas.get(modelView.getIdPessoaPublica());
				if (pp == null) {
					pp = pessoaPublicaBo.getPessoaPublicaById(modelView.getIdPessoaPublica());
					mapPessoasPublicas.put(modelView.getIdPessoaPublica(), pp);
				}

				SrhDiariaModel diaria = new SrhDiariaModel();
				diaria.setPessoaPublica(pp);
				diaria.setData(obterData(modelView));
				// The unit value comes from the hidden string, so a merged row saves the summed
				// net amount.
				diaria.setValorUnitario(new BigDecimal(modelView.getValorHidden()));
				diaria.setQuantidade(modelView.getQuantidade());

				listDiariaModel.add(diaria);
			}

			for (SrhDiariaModel d : listDiariaModel) {
				String msgNaoImportado = "";

				// Licensed people are rejected first, and the stored-diária check runs only when
				// no rejection message exists yet. Each rejected record adds one line to the
				// not-imported list.
				if (d.getPessoaPublica().isLicenciado()) {
					msgNaoImportado = "\r\nNão é permitido Diária para Licenciado - Matrícula [" + d.getPessoaPublica().getMatricula() + "]";
				}

				if (msgNaoImportado.isEmpty() && diariaBo.getDiariaNaMesmaDataParaOServidor(d.getPessoaPublica().getIdPessoaPublica(), d.getData()) != null) {
					msgNaoImportado = "\r\nJá existe lançamento de Diária para matrícula " + d.getPessoaPublica().getMatricula() + " no dia " + TreatDate.formatar(d.getData(), "dd/MM/yyyy");
				}

				if (msgNaoImportado.isEmpty()){
					listImportados.append("\r\nMatrícula: " + d.getPessoaPublica().getMatricula() + " Valor: " + d.getValorUnitarioFormatado() + " Data: " + d.getDataFormatada());
					diriasOK.add(d);
				}else
					listNaoImportados.append(msgNaoImportado);
			}

			// All accepted records go in one transaction. Any failure rolls back every insert and
			// throws ExceptionBusiness, so no report is produced.
			conexao.beginTransaction();
			try {
				for (SrhDiariaModel diaria : diriasOK) {
					conexao.inserir(diaria);
				}
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao inserir Diária",e);
			}
		}

		Competencia competencia = new Competencia(formulario.getNrAnoCompetencia(), formulario.getNrMesCompetencia().getValue());

		StringBuilder conteudoArquivo = new StringBuilder();
		conteudoArquivo.append("Importação de Diárias da Contabilidade");
		conteudoArquivo.append(" Competência: " + competencia.porExtenso());
		conteudoArquivo.append("\r\rRegistros Importados: " + diriasOK.size());
		conteudoArquivo.append("\r\n");
		conteudoArquivo.append(listImportados);
		
		// The not-imported count is the selected records minus the accepted ones. It counts both
		// licensed and already-posted rejections.
		conteudoArquivo.append("\r\rRegistros Não Importados: " + (listDiariaModel.size() - diriasOK.size()));
		conteudoArquivo.append("\r\n");
		conteudoArquivo.append(listNaoImportados);
		
		// The file name carries the lower-case month enum name and the year, and ends in .txt.
		return new Arquivo("ImportacaoDiariaContabilidade_" + competencia.getMesComoEnum().name().toLowerCase() + "_" + competencia.getAno() + ".txt", conteudoArquivo.toString().getBytes());
	}

	/**
	 * Uses the stored day, month and year fields of the row rather than its date field, so this
	 * date matches the merge key.
	 */
	private Date obterData(DiariaContabilidadeModelView modelView) {
		return TreatDate.getDate(modelView.getDia(), modelView.getMes(), modelView.getAno());
	}

}
