/*
 * Builds a preview of per-diem payments ("diárias") that accounting made in a chosen competência,
 * and later turns the rows the user selects into movement records. listarDiariasContabilidade
 * fetches the payment ids with native SQL, loads those payments, and groups them by the
 * natural-person CPF on the commitment. It then matches each CPF to public-person records and
 * leaves, subtracts reversals, and merges rows that share a registration number and payment date.
 * importarDiarias runs several checks in order and, only if they pass, starts a background task.
 * gravarDiariasSelecionadas rejects licensed or duplicate rows, inserts the rest in one
 * transaction, and returns a text report.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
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
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.DiariaContabilidadeModelView;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeFormulario;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds only the session, and each public method opens and closes its own Conexao, so no database
 * state carries over between calls.
 */
public class MovimentoVerbaAlternativaDiaraContabilidade {

	/**
	 * Supplies the entity code that filters every query, and is handed to each business object
	 * created here.
	 */
	private AuxSessionModel auxSession;

	public MovimentoVerbaAlternativaDiaraContabilidade(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Returns the same form it receives, with its list replaced by the processed rows; rows are
	 * built inside the connection block and merged after it closes.
	 */
	public VerbaAlternativaImportarDiariaContabilidadeFormulario listarDiariasContabilidade(
			VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {

		List<DiariaContabilidadeModelView> listDiariasContabilidade = new ArrayList<DiariaContabilidadeModelView>();

		try (Conexao conexao = new Conexao(auxSession)) {

			// Every date filter below is bounded by this competência's first and last day.
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao)
					.getCompetencia(modelView.getNrMesCompetencia().getValue(), modelView.getNrAnoCompetencia());

			List<Scp55PagamentoEfetivadoModel> listScp55PagamentoEfetivado = listarScp55PagamentoEfetivado(conexao,
					modelView, competencia);
			
			// With no payments the form goes back as received, so any list it already held is not
			// cleared.
			if (listScp55PagamentoEfetivado.isEmpty()) {
				return modelView;
			}

			/*
			 * Map com os CPF como chave e o value uma lista com as diárias
			 * efetivadas caso a pessoa física tenha mais de um empenho.
			 */
			Map<String, List<Scp55PagamentoEfetivadoModel>> mapPagamentoDiariaPorPessoaFisica = new HashMap<>();

			// A person with several commitments ends up with all payments under one CPF key,
			// because each payment is appended to the list for its key.
			for (Scp55PagamentoEfetivadoModel pagamentoDiaria : listScp55PagamentoEfetivado) {

				String cpfOuCnpj = obterCpfPessoaFisicaEmpenhoOriginal(pagamentoDiaria);
				// Payments are dropped when no natural-person CPF was found and either the
				// commitment has no detail or its supplier is a legal entity.
				if (cpfOuCnpj.isEmpty()
						&& (pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe() == null
								|| pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe()
										.getFornecedor().getPessoa().ehPessoaJuridica())) {
					continue;
				}
				// This is reached only when the commitment's own detail exists and its supplier is
				// not a legal entity, so the key is taken from that supplier.
				if (cpfOuCnpj.isEmpty()) {
					cpfOuCnpj = pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe()
							.getFornecedor().getPessoa().getCpfOuCnpj();
				}
				// The first payment for a CPF creates its list; later payments are appended to the
				// same list.
				List<Scp55PagamentoEfetivadoModel> lista = mapPagamentoDiariaPorPessoaFisica.get(cpfOuCnpj);
				if (lista == null) {
					lista = new ArrayList<>();
					lista.add(pagamentoDiaria);
					mapPagamentoDiariaPorPessoaFisica.put(cpfOuCnpj, lista);
					continue;
				}
				lista = mapPagamentoDiariaPorPessoaFisica.get(cpfOuCnpj);
				lista.add(pagamentoDiaria);
				mapPagamentoDiariaPorPessoaFisica.put(cpfOuCnpj, lista);
			}

			DaoBase daoBase = new DaoBase(conexao.getEntityManager(), auxSession);

			// One CPF can return several public-person records, filtered by the form's situation
			// and the competência, so the records are grouped into lists per CPF below.
			List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listTodasPessoaPublica = new SrhPessoaPublicaBO(daoBase)
					.obterListaPessoaPublicasParaImportacaoDiariaContabilidade(mapPagamentoDiariaPorPessoaFisica.keySet(),
							modelView.getTpSituacao(), competencia);

			// These keys are compared by equals with the payment map keys at the lookup below, so
			// a CPF whose format differs finds no match.
			Map<String, List<PessoaPublicaImportacaoDiariaContabilidadeDTO>> mapPessoaPublicaPorCpf = listTodasPessoaPublica
					.stream().collect(Collectors.groupingBy(pessoaPublica -> pessoaPublica.getCpf()));

			// Loads the leaves that overlap the competência for the matched CPFs; they are grouped
			// by registration number for the selector.
			List<SrhAfastamentoModel> listAfastamentosAtivosNaCompetencia = new AfastamentoBO(auxSession, conexao)
					.buscaAfastamentoPorPeriodo(null, competencia.getPrimeiroDia(), competencia.getUltimoDia(),
							mapPessoaPublicaPorCpf.keySet());

			// Starts empty so the selector gets a non-null map even when no leave was found.
			Map<Integer, List<SrhAfastamentoModel>> mapAfastamentoPorMatricula = new HashMap<>();
			if ((listAfastamentosAtivosNaCompetencia != null && !listAfastamentosAtivosNaCompetencia.isEmpty())) {
				mapAfastamentoPorMatricula = listAfastamentosAtivosNaCompetencia.stream()
						.collect(Collectors.groupingBy(afastamento -> afastamento.getPessoaPublica().getMatricula()));
			}

			// The commercial-month system parameter is passed to the selector together with the
			// competência and the leaves.
			Boolean ehMesComercial = new SrhParameterSystemBO(daoBase).carregarParametros().ehMesComercial();

			// The selector chooses which of a CPF's public-person records receives the rows; its
			// rule lives in that class.
			SeletorPessoaPublicaImportacaoDiariaContabilidade selectorPessoaPublica = new SeletorPessoaPublicaImportacaoDiariaContabilidade(
					ehMesComercial, competencia, mapAfastamentoPorMatricula);

			for (String cpfOuCnpj : mapPagamentoDiariaPorPessoaFisica.keySet()) {
				// Rebuilt for each CPF, and keyed by the reversed payment's id.
				Map<Integer, List<Scp55EstornoPagamentoModel>> mapEstornoPorIdPagamento = new HashMap<>();
				List<Scp55PagamentoEfetivadoModel> pagamentosDiaria = mapPagamentoDiariaPorPessoaFisica
						.get(cpfOuCnpj);
				List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listaPessoaPublicaPorCpf = mapPessoaPublicaPorCpf
						.get(cpfOuCnpj);

				// CPFs with no public-person record produce no rows at all.
				if ((listaPessoaPublicaPorCpf == null || listaPessoaPublicaPorCpf.size() == 0)) {
					continue;
				}

				DiariaContabilidadeModelView diariaModelView = new DiariaContabilidadeModelView();
				PessoaPublicaImportacaoDiariaContabilidadeDTO pessoaPublica = selectorPessoaPublica
						.selecionar(listaPessoaPublicaPorCpf);

				// This query depends only on the competência and the form's CPF filter, not on the
				// loop's CPF. Matching to this person happens by payment id below.
				List<Scp55EstornoPagamentoModel> listScp55EstornoPagamentoModel = listarEstornoDiariasContabilidade(
						conexao, modelView, competencia);

				// agrupa os estornos pelo id do pagamento estornado
				for (Scp55EstornoPagamentoModel estorno : listScp55EstornoPagamentoModel) {
					Integer idPagamento = estorno.getPagamento().getIdPagamento();
					List<Scp55EstornoPagamentoModel> lista = mapEstornoPorIdPagamento.get(idPagamento);
					if (lista == null) {
						lista = new ArrayList<>();
						lista.add(estorno);
						mapEstornoPorIdPagamento.put(idPagamento, lista);
						continue;
					}
					lista = mapEstornoPorIdPagamento.get(idPagamento);
					lista.add(estorno);
					mapEstornoPorIdPagamento.put(idPagamento, lista);
				}

				// Each payment becomes its own row, and all of a CPF's rows carry the public
				// person picked by the selector.
				for (Scp55PagamentoEfetivadoModel pagamento : pagamentosDiaria) {
					diariaModelView = new DiariaContabilidadeModelView();

					diariaModelView.setIdPessoaPublica(pessoaPublica.getIdPessoaPublica());
					diariaModelView.setMatricula(pessoaPublica.getMatricula());
					diariaModelView.setNome(pessoaPublica.getNome());

					// The row value is the payment minus all its reversals. For example, a payment
					// of 300 with reversals of 100 and 200 nets 0 and is skipped, while a single
					// reversal of 50 leaves 250.
					List<Scp55EstornoPagamentoModel> estornos = mapEstornoPorIdPagamento.get(pagamento.getIdPagamento());
					BigDecimal valor = null;
					if (estornos != null && estornos.size() > 0) {
						// BigDecimal.valueOf(double) goes through the double's shortest decimal
						// string, so 150.1 stays 150.1 and does not pick up binary noise.
						valor = obterValor(
								BigDecimal.valueOf(pagamento.getPagamento().getValor().doubleValue()),
								estornos);
					} else {
						valor = BigDecimal.valueOf(pagamento.getPagamento().getValor().doubleValue());
					}
					// Rows whose net value is not positive, such as fully reversed payments, are
					// left out.
					if (TreatNull.getBigDecimal(valor).compareTo(BigDecimal.ZERO) <= 0) {
						continue;
					}

					MovimentoVerbaAlternativaDiariaValores.preencherValor(diariaModelView, valor);
					diariaModelView.setQuantidade(BigDecimal.ONE);

					// The effective payment date is split into day, month and year;
					// gravarDiariasSelecionadas rebuilds the date from these three fields.
					Date dataPagamento = pagamento.getPagamento().getPagamentoEfetivado().getData();
					diariaModelView.setData(dataPagamento);
					diariaModelView.setDia(TreatDate.getDayOfMonth(dataPagamento));
					diariaModelView.setMes(TreatDate.getMonth(dataPagamento));
					diariaModelView.setAno(TreatDate.getYear(dataPagamento));
					// Every row starts as selected.
					diariaModelView.setSelecionado(true);
					// A row is marked Ok only when the CPF matched exactly one record and that
					// record has no observation. Otherwise the row is flagged with either that
					// observation or a list of all the matching records.
					if (listaPessoaPublicaPorCpf.size() == 1) {
						diariaModelView.setOk(true);
						if (TreatNull.getString(pessoaPublica.getObservacao()).isEmpty()) {
							diariaModelView.setComObservacao(false);
							diariaModelView.setMensagem("Ok");
						} else {
							diariaModelView.setOk(false);
							diariaModelView.setComObservacao(true);
							diariaModelView.setMensagem(pessoaPublica.getObservacao());
						}
					} else {
						diariaModelView.setOk(false);
						diariaModelView.setComObservacao(true);
						diariaModelView.setMensagem(obterMensagemObservacao(listaPessoaPublicaPorCpf));
					}
					listDiariasContabilidade.add(diariaModelView);
				}
			}
		}
		
		// Rows for the same registration number on the same day share a key of the form
		// matricula_ano_mes_dia and are merged into one row.
		Map<String, List<DiariaContabilidadeModelView>> mapDiariasMatriculaData = new HashMap<>();
		for (DiariaContabilidadeModelView diaria : listDiariasContabilidade) {
			String chave = diaria.getMatricula()+"_"+diaria.getAno()+"_"+diaria.getMes()+"_"+diaria.getDia();
			List<DiariaContabilidadeModelView> lista = mapDiariasMatriculaData.get(chave);
			if (lista == null) {
				lista = new ArrayList<>();
				lista.add(diaria);
				mapDiariasMatriculaData.put(chave, lista);
				continue;
			}
			lista = mapDiariasMatriculaData.get(chave);
			lista.add(diaria);
			mapDiariasMatriculaData.put(chave, lista);
		}
		List<DiariaContabilidadeModelView> diariasProcessadas = new ArrayList<>();
		for (List<DiariaContabilidadeModelView> listMatData : mapDiariasMatriculaData.values()) {
			// A key with a single row is kept unchanged.
			if (listMatData.size() == 1) {
				diariasProcessadas.add(listMatData.iterator().next());
				continue;
			}
			BigDecimal valorAcumulado = BigDecimal.ZERO;
			
			// The merged message starts from the first row's message with "Ok" removed, then gets
			// a header and one line per row value. For example, rows of 100 and 50 give a value of
			// 150 and two value lines.
			String observacao = TreatNull.getString(listMatData.iterator().next().getMensagem()).replaceAll("Ok", "");
			observacao += "\r\nDiárias pagas na mesma data";
			for (DiariaContabilidadeModelView d : listMatData) {
				valorAcumulado = valorAcumulado.add(d.getValor());
				observacao += "\r\n"+d.getValorFormatado();
			}
			DiariaContabilidadeModelView diariaUnificada = new DiariaContabilidadeModelView();
			// The other fields are copied from the first row of the group; the value, the hidden
			// value that is read when saving, the message and the flags are then overwritten.
			new CopiaDados().copiaDados(diariaUnificada, listMatData.iterator().next());
			diariaUnificada.setValor(valorAcumulado);
			diariaUnificada.setValorHidden(valorAcumulado.toString());
			diariaUnificada.setMensagem(observacao);
			diariaUnificada.setOk(false);
			diariaUnificada.setComObservacao(true);
			diariasProcessadas.add(diariaUnificada);
		}
		// Sorted by registration number, since the HashMap values come out in no defined order.
		modelView.setListDiariasContabilidade(Ordenador.ordenarAsc(diariasProcessadas, "matricula"));
		return modelView;

	}

	/**
	 * Returns the CPF of a natural-person supplier, taken from the commitment's detail or, when
	 * there is none, from the original commitment's detail. It returns "" for a legal entity or
	 * when neither source exists.
	 */
	private String obterCpfPessoaFisicaEmpenhoOriginal(Scp55PagamentoEfetivadoModel pagamentoDiaria) {
		Scp55EmpenhoModel empenho = pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho();
		Scp55EmpenhoDetalheModel empenhoDetalhe = empenho.getEmpenhoDetalhe();

		if (empenhoDetalhe == null) {
			Scp55EmpenhoModel empenhoOriginal = empenho.getEmpenhoOriginal();
			if (empenhoOriginal == null) {
				return "";
			}
			// Precondition: when an original commitment is present, its detail, supplier and
			// person are expected to be present as well.
			PessoaModel pessoa = empenhoOriginal.getEmpenhoDetalhe().getFornecedor().getPessoa();
			if (pessoa.ehPessoaJuridica()) {
				return "";
			}
			return pessoa.getCpfOuCnpj();
		}
		PessoaModel pessoa = empenhoDetalhe.getFornecedor().getPessoa();
		if (pessoa.ehPessoaJuridica()) {
			return "";
		}
		return pessoa.getCpfOuCnpj();
	}

	/**
	 * Works in two steps: native SQL finds the ids, then JPQL loads the entities by id. The
	 * optional CPF filter is applied in memory afterwards.
	 */
	private List<Scp55PagamentoEfetivadoModel> listarScp55PagamentoEfetivado(Conexao conexao,
			VerbaAlternativaImportarDiariaContabilidadeFormulario formulario, SrhCompetenciaModel competencia) {

		List<Scp55PagamentoEfetivadoModel> lista = new ArrayList<>();

		List<Integer> listIdPagamentos = obterListaIdPagamentosContabilidade(conexao, competencia);
		if (listIdPagamentos.isEmpty()) {
			return lista;
		}

		ConsultaComParametros consulta = new ConsultaComParametros(Scp55PagamentoEfetivadoModel.class);
		consulta.concatenar(" SELECT pagamentoEfetivado FROM Scp55PagamentoEfetivadoModel pagamentoEfetivado");
		consulta.concatenar(" WHERE 1 = 1 ");

		if (!listIdPagamentos.isEmpty()) {
			consulta.concatenar(montarCondicaoOrIdPagamentoLimitadoQuinhentos(listIdPagamentos));
		}
		// The query ends up as WHERE 1 = 1 AND idPagamento IN (...) OR idPagamento IN (...).
		// Because AND binds tighter and 1 = 1 is true, this still matches any id in any block.
		lista = conexao.buscar(consulta);

		// The typed CPF has its mask removed before comparison. Payments without a natural-person
		// CPF are excluded whenever this filter is used.
		if (!TreatNull.getString(formulario.getCpf()).isEmpty()) {
			List<Scp55PagamentoEfetivadoModel> listaFiltradaPorCpf = new ArrayList<>();
			for (Scp55PagamentoEfetivadoModel pagamentoEfetivado : lista) {
				String cpfFornecedor = obterCpfPessoaFisicaEmpenhoOriginal(pagamentoEfetivado);
				if (!TreatNull.getString(cpfFornecedor).isEmpty()
						&& cpfFornecedor.equals(TreatString.removeMascaraDocumento(formulario.getCpf()))) {
					listaFiltradaPorCpf.add(pagamentoEfetivado);
				}
			}
			return listaFiltradaPorCpf;
		}
		return lista;
	}

	/**
	 * Splits the ids into IN blocks of at most 500 joined by OR. For example, 1200 ids give blocks
	 * of 500, 500 and 200. The list must not be empty, or the final deleteCharAt receives -1 and
	 * throws.
	 */
	private String montarCondicaoOrIdPagamentoLimitadoQuinhentos(List<Integer> verbas) {
		StringBuilder sb = new StringBuilder();
		Boolean fechar = true;
		Boolean primeiraCondicao = true;
		for (int i = 0; i < verbas.size(); i++) {

			// At each multiple of 500 the open block, if any, is closed by dropping its trailing
			// comma, and a new block is opened.
			if (i % 500 == 0) {
				if (fechar == false) {
					sb.deleteCharAt(sb.lastIndexOf(","));
					sb.append(") ");
				}
				if (primeiraCondicao) {
					sb.append(" AND pagamentoEfetivado.idPagamento IN (");
					primeiraCondicao = false;

				} else {

					sb.append(" OR pagamentoEfetivado.idPagamento IN (");
				}
			}
			// After the first id there is always an open block to close at the next boundary.
			fechar = false;

			sb.append(verbas.get(i) + ",");
		}
		sb.deleteCharAt(sb.lastIndexOf(","));
		sb.append(") ");
		return sb.toString();
	}

	/**
	 * Selects ids of payments that were made effective in the competência, belong to the session's
	 * entity, and whose liquidation has a per-diem row. A liquidation with several such rows can
	 * repeat an id, which does not change the IN result.
	 */
	private List<Integer> obterListaIdPagamentosContabilidade(Conexao conexao, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);

		consulta.concatenar(" SELECT PAG.IDPAGAMENTO ");
		consulta.concatenar(" FROM SCP55_PAGAMENTOEFETIVADO EFETIVADO ");
		consulta.concatenar(" JOIN SCP55_PAGAMENTO PAG ON EFETIVADO.IDPAGAMENTO = PAG.IDPAGAMENTO ");
		consulta.concatenar(" JOIN SCP55_DIARIA DIARIA ON DIARIA.IDLIQUIDACAO = PAG.IDLIQUIDACAO ");
		consulta.concatenar(" WHERE PAG.CODENTIDADE = :codEntidade ");
		consulta.concatenar(" AND EFETIVADO.DATA BETWEEN :dataInicio AND :dataFim ");

		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		List<Object> lista = conexao.buscarSqlNativo(consulta);
		List<Integer> listaIdPagamento = new ArrayList<>();
		if (lista != null && lista.size() > 0) {
			for (Object result : lista) {
				// Each native scalar result is converted to Integer through TreatNull.
				listaIdPagamento.add(TreatNull.getIntegerDeUmObject(result));
			}
		}
		return listaIdPagamento;
	}

	/**
	 * Returns reversals of the session entity whose payment is a per-diem payment made effective
	 * in the competência. The subquery uses inner joins through the commitment detail and
	 * supplier, so payments without a detail are not included.
	 */
	public List<Scp55EstornoPagamentoModel> listarEstornoDiariasContabilidade(Conexao conexao,
			VerbaAlternativaImportarDiariaContabilidadeFormulario formulario, SrhCompetenciaModel competencia) {

		ConsultaComParametros consulta = new ConsultaComParametros(Scp55EstornoPagamentoModel.class);

		consulta.concatenar(" SELECT estorno FROM Scp55EstornoPagamentoModel estorno");
		consulta.concatenar(" JOIN estorno.pagamento pagamento");

		consulta.concatenar(" WHERE estorno.codEntidade = :codEntidade");
		consulta.concatenar(" AND pagamento.idPagamento IN ( ");

		consulta.concatenar("   SELECT pagamento.idPagamento FROM Scp55DiariaModel diaria ");
		consulta.concatenar("   JOIN diaria.liquidacao liquidacao");
		consulta.concatenar("   JOIN liquidacao.entidade entidade");
		consulta.concatenar("   JOIN liquidacao.scp55PagamentoCollection pagamento");
		consulta.concatenar("   JOIN pagamento.pagamentoEfetivado pagamentoEfetivado");
		consulta.concatenar("   JOIN liquidacao.empenho empenho");
		consulta.concatenar("   JOIN empenho.empenhoDetalhe empenhoDetalhe");
		consulta.concatenar("   JOIN empenhoDetalhe.fornecedor fornecedor");
		consulta.concatenar(" 	WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar("   AND pagamentoEfetivado.data BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		List<Scp55EstornoPagamentoModel> lista = conexao.buscar(consulta);

		// Unlike the payment filter, this compares the detail supplier's document directly, with
		// no legal-entity check and no fallback to the original commitment.
		if (!TreatNull.getString(formulario.getCpf()).isEmpty()) {
			List<Scp55EstornoPagamentoModel> listaFiltradaPorCpf = new ArrayList<>();
			for (Scp55EstornoPagamentoModel pagamentoEfetivado : lista) {
				String cpfFornecedor = pagamentoEfetivado.getPagamento().getLiquidacao()
						.getEmpenho().getEmpenhoDetalhe().getFornecedor().getPessoa()
						.getCpfOuCnpj();
				if (cpfFornecedor.equals(TreatString.removeMascaraDocumento(formulario.getCpf()))) {
					listaFiltradaPorCpf.add(pagamentoEfetivado);
				}
			}
			return listaFiltradaPorCpf;
		}
		return lista;
	}

	/**
	 * Subtracts each reversal in turn from the payment value; the result can be negative when
	 * reversals exceed the payment.
	 */
	private BigDecimal obterValor(BigDecimal pagamento, List<Scp55EstornoPagamentoModel> estornos) {
		for (Scp55EstornoPagamentoModel estorno : estornos) {
			pagamento = pagamento.subtract(BigDecimal.valueOf(estorno.getValor().doubleValue()));
		}
		return pagamento;
	}

	/**
	 * Builds the message shown when one CPF matches several records: a count, the first record's
	 * formatted CPF, then one line per record with registration number, type and any observation.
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
	 * Checks run in order: the calculation lock, the system-parameter block, the form fields, then
	 * the selection. The background task starts only if none of them produced a warning or error,
	 * and the method returns without waiting for that task.
	 */
	public VerbaAlternativaImportarDiariaContabilidadeFormulario importarDiarias(
			VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {

		modelView.getEsMensagens().adicionar(
				new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
		if (modelView.getEsMensagens().contemAvisoOuErro()) {
			return modelView;
		}

		try (Conexao conexao = new Conexao(auxSession)) {
			ValidaParametroDoSistemaBloquearQuandoCalculoExecutado validarParametro = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(
					auxSession);
			// setEsMensagens replaces the message container, which at this point is known to hold
			// no warning or error.
			modelView.setEsMensagens(validarParametro.validarComDescricaoDoCadastro(
					"Importar Movimento Código Informativo - Diárias da Contabilidade"));
		}
		if (modelView.getEsMensagens().contemAvisoOuErro()) {
			return modelView;
		}
		// The selection check runs only when there is no error, but a warning from validar still
		// stops the task below.
		modelView.setEsMensagens(validar(modelView));
		if (!modelView.getEsMensagens().contemErro()) {
			modelView.setEsMensagens(validarRegistrosSelecionadosParaGravar(modelView));
		}
		if (!modelView.getEsMensagens().contemAvisoOuErro()) {

			VerbaAlternativaImportarDiariaContabilidadeTarefa tarefa = new VerbaAlternativaImportarDiariaContabilidadeTarefa(
					modelView);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
		return modelView;
	}

	/**
	 * All missing fields are collected together rather than stopping at the first one.
	 */
	private EsMensagens validar(VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {

		EsMensagens esMensagens = new EsMensagens();
		List<DiariaContabilidadeModelView> listDiariasContabilidade = modelView.getListDiariasContabilidade();

		if (null == modelView.getIdVerbaAlternativa()) {
			esMensagens.adicionarNovoErroNaoNulo("Código Informativo");
		}

		if (modelView.getNrAnoCompetencia() == null || modelView.getNrMesCompetencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência");
		}

		if (listDiariasContabilidade == null || listDiariasContabilidade.size() == 0) {
			esMensagens.adicionarNovoErro("Nenhum registro para Importar");
		}

		if (modelView.getTipoCalculo() == null) {
			esMensagens.adicionarNovoErro("ideDmDev eSocial");
		}
		return esMensagens;
	}

	/**
	 * A null or empty list counts as zero selected rows and gives the same error.
	 */
	private EsMensagens validarRegistrosSelecionadosParaGravar(
			VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {

		EsMensagens esMensagens = new EsMensagens();
		Integer count = 0;
		if (modelView != null && modelView.getListDiariasContabilidade() != null
				&& !modelView.getListDiariasContabilidade().isEmpty()) {

			for (DiariaContabilidadeModelView diaria : modelView.getListDiariasContabilidade()) {
				if (diaria.getSelecionado()) {
					count++;
				}
			}
		}
		if (count.equals(0)) {
			esMensagens.adicionarNovoErro("Nenhum registro selecionado.");
		}

		return esMensagens;
	}

	/**
	 * Only selected rows are converted; each converted row is then either saved or listed as not
	 * imported, and both outcomes go into the returned report.
	 */
	public Arquivo gravarDiariasSelecionadas(VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {
		List<SrhMovimentoVerbaAlternativaModel> diriasOK = new ArrayList<>();
		StringBuilder listImportados = new StringBuilder();
		StringBuilder listNaoImportados = new StringBuilder();
		List<SrhMovimentoVerbaAlternativaModel> listDiariaModel = new ArrayList<>();
		SrhVerbaAlternativaModel verbaAlternativa = null;
		try (Conexao conexao = new Conexao(auxSession)) {

			Map<Integer, SrhPessoaPublicaModel> mapPessoasPublicas = new HashMap<Integer, SrhPessoaPublicaModel>();
			SrhPessoaPublicaBO pessoaPublicaBo = new SrhPessoaPublicaBO(new DaoBase(conexao.getEntityManager(), auxSession));

			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao)
					.getCompetencia(modelView.getNrMesCompetencia().getValue(), modelView.getNrAnoCompetencia());
			
			verbaAlternativa = conexao.buscar(SrhVerbaAlternativaModel.class, modelView.getIdVerbaAlternativa());
			for (DiariaContabilidadeModelView diariaModelView : modelView.getListDiariasContabilidade()) {
				if (!diariaModelView.getSelecionado()) {
					continue;
				}

				// Cached by id, so several rows for the same public person load that person only
				// once.
				SrhPessoaPublicaModel pp = mapPessoasPublicas.get(diariaModelView.getIdPessoaPublica());
				if (pp == null) {
					pp = pessoaPublicaBo.getPessoaPublicaById(diariaModelView.getIdPessoaPublica());
					mapPessoasPublicas.put(diariaModelView.getIdPessoaPublica(), pp);
				}

				SrhMovimentoVerbaAlternativaModel verbaAlternativaMovimentoDiaria = new SrhMovimentoVerbaAlternativaModel();
				verbaAlternativaMovimentoDiaria.setPessoaPublica(pp);
				// The hidden string is the value that gets saved; for merged rows it holds the
				// summed value.
				verbaAlternativaMovimentoDiaria.setValor(new BigDecimal(diariaModelView.getValorHidden()));
				// The payment date is rebuilt from the row's day, month and year.
				verbaAlternativaMovimentoDiaria.setDataPagamento(TreatDate.getDate(diariaModelView.getDia(), diariaModelView.getMes(), diariaModelView.getAno()));
				verbaAlternativaMovimentoDiaria.setCompetencia(competencia);
				verbaAlternativaMovimentoDiaria.setVerbaAlternativa(verbaAlternativa);
				verbaAlternativaMovimentoDiaria.setTipoCalculo(modelView.getTipoCalculo());
				listDiariaModel.add(verbaAlternativaMovimentoDiaria);
			}

			// VALIDAÇÃO. SÓ CADASTRA OS REGISTROS OK
			for (SrhMovimentoVerbaAlternativaModel movimentoVerbaAlternativa : listDiariaModel) {

				String msgNaoImportado = "";
				// Licensed persons are rejected before the duplicate check runs.
				if (movimentoVerbaAlternativa.getPessoaPublica().isLicenciado()) {
					msgNaoImportado = "\r\nNão é permitido Diária para Licenciado - Matrícula ["+movimentoVerbaAlternativa.getPessoaPublica().getMatricula()+"]";
				}
				if (msgNaoImportado.isEmpty()) {
					// The duplicate check reuses the movement controller's validation, and any
					// warning or error text becomes the rejection message.
					EsMensagens esMsgRegistroDuplicado = new MovimentoVerbaAlternativaControlador(auxSession).validarLancamentoDuplicado(conexao,
							new MovimentoVerbaAlternativaModelView(movimentoVerbaAlternativa));
					
					if (esMsgRegistroDuplicado.contemAvisoOuErro()) {
						msgNaoImportado = tratarDeEsMensagensParaString(esMsgRegistroDuplicado.toString());
					}
				}
				if (msgNaoImportado.isEmpty()) {
					listImportados.append(montarLogRegistroOk(movimentoVerbaAlternativa));
					diriasOK.add(movimentoVerbaAlternativa);
					continue;
				}
				listNaoImportados.append(msgNaoImportado);
			}

			// All inserts share one transaction, so a failure rolls back every row from this run
			// and is rethrown as ExceptionBusiness.
			conexao.beginTransaction();
			try {
				for (SrhMovimentoVerbaAlternativaModel diaria : diriasOK) {
					// Each inserted row gets its own grouping id from the database sequence.
					Integer proximoIdAgrupamento = conexao.getNextSequence("SRH_MOVVERBAALT_IDAGRUPADOR");
					diaria.setIdAgrupadorLancamento(proximoIdAgrupamento);
					conexao.inserir(diaria);
				}
				conexao.commitTransaction();
			} catch (Exception e1) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao inserir Movimento", e1);
			}
		}
		
		// The report is built after the connection closes; the verb line is left out if the verb
		// lookup returned null.
		Competencia competencia = new Competencia(modelView.getNrAnoCompetencia(), modelView.getNrMesCompetencia().getValue());
		
		StringBuilder conteudoArquivo = new StringBuilder();
		conteudoArquivo.append("Importar Movimento Código Informativo - Diárias da Contabilidade");
		conteudoArquivo.append("\r\n\r\nCompetência: " + competencia.porExtenso());
		if (verbaAlternativa != null) {
			conteudoArquivo.append("\r\nCódigo Informativo: " +verbaAlternativa.getNrVerbaAlternativa()+" - "+verbaAlternativa.getNmVerbaAlternativa());
		}
		conteudoArquivo.append("\r\nideDmDev eSocial: " + modelView.getTipoCalculo().getDescription());
		conteudoArquivo.append("\r\rRegistros Importados: " + diriasOK.size());
		conteudoArquivo.append("\r\n");
		conteudoArquivo.append(listImportados);
		// The rejected count is the number of converted selected rows minus those saved.
		conteudoArquivo.append("\r\rRegistros Não Importados: " + (listDiariaModel.size() - diriasOK.size()));
		conteudoArquivo.append("\r\n");
		conteudoArquivo.append(listNaoImportados);

		// The file name uses the lower-case month enum name and the year. getBytes() with no
		// argument encodes with the platform default charset.
		return new Arquivo("MovimentoCodigoAlternativoImportacaoDiariaContabilidade_"+competencia.getMesComoEnum().name().toLowerCase()+"_"+competencia.getAno()+".txt", conteudoArquivo.toString().getBytes());

	}

	/**
	 * Strips the "ERRO" markers and double brackets from the message text and starts it on a new
	 * line.
	 */
	private String tratarDeEsMensagensParaString(String mensagem) {
		return "\r\n"+mensagem.replace("ERRO", "").replace("[[", "").replace("]]", "");
	}

	/**
	 * Each saved row is logged with its registration number, formatted date and currency value.
	 */
	private StringBuilder montarLogRegistroOk(SrhMovimentoVerbaAlternativaModel movimentoVerbaAlternativa) {
		StringBuilder conteudo = new StringBuilder();
		conteudo.append("\r\nMatrícula: " + movimentoVerbaAlternativa.getPessoaPublica().getMatricula());
		conteudo.append(" Data: " + TreatDate.formatar(movimentoVerbaAlternativa.getDataPagamento()));
		conteudo.append(" Valor: " + formatarValor(movimentoVerbaAlternativa.getValor()));
		return conteudo;
	}
	
	private String formatarValor(BigDecimal valor) {
		// Uses the JVM's default locale for the currency symbol and separators.
		NumberFormat format = NumberFormat.getCurrencyInstance();
		return format.format(valor);
	}

}
