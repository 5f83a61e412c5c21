/*
 * Runs as a managed task: setSessao must come before executaTarefaGerenciada, which opens its own
 * connection from that session, and getArquivoTarefa returns a file only after a successful run. A
 * run reads net values per calculation, groups them by person, adds each person's RRA items and
 * picks one payment account per person. It then writes, in a single transaction, the remittance,
 * one item per paid person and one link per calculation, and any failure while inserting rolls all
 * of it back. The file is built from the saved remittance and items after commit.
 */
package es.solbetra.business.remessabanco.task;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.ISessao;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatObject;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.remessabanco.ArquivoRemessaBanco;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoLayoutModelView;
import es.solbetra.business.remessabanco.RemessaBancoDAO;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoItemCalculoModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoItemModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates the bank payment remittance chosen on the screen: the net value of each person's
 * homologated calculations (and RRA) of the competencia not yet paid, credited to the person's
 * active bank account in one of the chosen banks; records the remittance and its items and gives
 * the file in the layout chosen.
 */
public class GeracaoRemessaBancoTarefa implements TarefaGerenciavelComConexao {

	/**
	 * Bank code stored on the remittance for each layout and used after commit to look up the bank
	 * name; a layout absent from the map gets a null code.
	 */
	private static final Map<TpLayoutArquivoBancoType, Integer> BANCO_DO_LAYOUT = new EnumMap<TpLayoutArquivoBancoType, Integer>(TpLayoutArquivoBancoType.class);

	static {
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.CEF_SIACC240, 104);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.CEF_SICOV150, 104);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.CEF_SIACC150, 104);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.ITAU_SISPAG240, 341);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.BB_CNAB240, 1);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.BB_DEB473, 1);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.BRADESCO_200, 237);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.BRADESCO_240, 237);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.SANTANDER_240, 33);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.SICREDI_FEBRABAN240, 748);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.BANCOOB, 756);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.SICOOB_240, 756);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.CRESOL, 133);
		BANCO_DO_LAYOUT.put(TpLayoutArquivoBancoType.CRESOL_240, 133);
	}

	private GeracaoRemessaBancoModelView modelView;
	/**
	 * Kept only to be returned by getParametros.
	 */
	private String criteriosSelecao;
	private AuxSessionModel auxSession;
	/**
	 * Null until a run succeeds.
	 */
	private Arquivo arquivo;

	public GeracaoRemessaBancoTarefa(GeracaoRemessaBancoModelView modelView) {
		this.modelView = modelView;
	}

	public void setCriteriosSelecao(String criteriosSelecao) {
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		// try-with-resources closes the connection on every exit, exceptions included.
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao, auxSession);
			// Fills the view's selected types before the view is handed to the queries below.
			preencherTiposSelecionados();
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(modelView.getNrMesCompetencia(), modelView.getNrAnoCompetencia());
			RemessaBancoDAO remessaBancoDAO = new RemessaBancoDAO(conexao.getEntityManager(), auxSession);

			// Both maps are keyed by person id in first-seen order, which becomes the order of
			// items and of file records. Rows are [person id, calculation id, net value], so rows
			// (7, 100, 1500.00) and (7, 101, 200.00) give {7: [100, 101]} here and {7: 1700.00}
			// below.
			Map<Integer, List<Integer>> calculosPorPessoa = new LinkedHashMap<Integer, List<Integer>>();
			Map<Integer, BigDecimal> liquidoPorPessoa = new LinkedHashMap<Integer, BigDecimal>();
			for (Object[] valor : remessaBancoDAO.getValoresLiquidosPorCalculo(competencia, modelView)) {
				Integer idPessoaPublica = TreatObject.getIntegerFromObject(valor[0]);
				calculosPorPessoa.computeIfAbsent(idPessoaPublica, id -> new ArrayList<Integer>()).add(TreatObject.getIntegerFromObject(valor[1]));
				liquidoPorPessoa.merge(idPessoaPublica, TreatObject.getBigDecimalFromObject(valor[2]), BigDecimal::add);
			}
			// Stops before any write when no unpaid homologated calculation matched.
			if (liquidoPorPessoa.isEmpty()) {
				throw new ExceptionBusiness("Não há cálculos homologados sem remessa para os parâmetros informados.");
			}
			// RRA values only adjust people who already have a calculation; the guard drops any
			// other person returned. Descontos are subtracted and everything else is added, so
			// 1700.00 with a 300.00 provento and a 50.00 desconto ends at 1950.00.
			for (SrhCalculoRraModel calculoRra : remessaBancoDAO.obterCalculosRRADasPessoaDaRemessa(competencia, liquidoPorPessoa.keySet())) {
				Integer idPessoaPublica = calculoRra.getRra().getPessoaPublica().getIdPessoaPublica();
				if (!liquidoPorPessoa.containsKey(idPessoaPublica)) {
					continue;
				}
				for (SrhItemCalculoRraModel item : calculoRra.getItens()) {
					BigDecimal valor = TpVerbaAlternativaType.DESCONTO.equals(item.getVerbaAlternativa().getTpVerbaAlternativa()) ? item.getValor().negate() : item.getValor();
					liquidoPorPessoa.merge(idPessoaPublica, valor, BigDecimal::add);
				}
			}

			// People with no matching account get no entry here and are skipped below.
			Map<Integer, SrhFormaPagPessoaPublicaModel> formaPorPessoa = buscarFormasPagamento(dao, new ArrayList<Integer>(liquidoPorPessoa.keySet()));
			TpLayoutArquivoBancoType layout = modelView.getLayout();
			// May be null; then the file number defaults to 1, no agreement data is copied, and
			// the file's payment date falls back to the generation date.
			GeracaoRemessaBancoLayoutModelView dadosLayout = obterDadosLayout(layout);

			SrhRemessaBancoModel remessa = new SrhRemessaBancoModel();
			remessa.setEntidade(conexao.getEntityManager().find(EntidadeModel.class, auxSession.getCodEntidade()));
			remessa.setCompetencia(competencia);
			remessa.setLayout(layout);
			remessa.setCodBanco(BANCO_DO_LAYOUT.get(layout));
			// The same instant serves as the file header's date and time.
			remessa.setDataGeracao(new Date());
			remessa.setDataPagamento(dadosLayout == null ? null : dadosLayout.getDataPagamento());
			remessa.setNrSequencialArquivo(dadosLayout == null ? 1 : dadosLayout.getNrSequencialArquivo());
			if (dadosLayout != null) {
				remessa.setCodigoConvenio(dadosLayout.getCodigoConvenio());
				remessa.setAgenciaEmpresa(dadosLayout.getAgenciaEmpresa());
				remessa.setContaEmpresa(dadosLayout.getContaEmpresa());
				remessa.setDigitoContaEmpresa(dadosLayout.getDigitoContaEmpresa());
			}

			List<SrhRemessaBancoItemModel> itens = new ArrayList<SrhRemessaBancoItemModel>();
			// All reads finish before the transaction opens; the remittance is inserted first so
			// that items can point to it.
			conexao.beginTransaction();
			try {
				conexao.inserir(remessa);
				for (Map.Entry<Integer, BigDecimal> liquido : liquidoPorPessoa.entrySet()) {
					SrhFormaPagPessoaPublicaModel forma = formaPorPessoa.get(liquido.getKey());
					// A person without an account or with a net of zero or less gets no item, so
					// none of that person's calculations are linked to this remittance.
					if (forma == null || liquido.getValue().compareTo(BigDecimal.ZERO) <= 0) {
						continue;
					}
					SrhRemessaBancoItemModel item = new SrhRemessaBancoItemModel();
					item.setRemessa(remessa);
					item.setPessoaPublica(forma.getPessoaPublica());
					item.setFormaPagamento(forma);
					item.setVlLiquidoCalculo(liquido.getValue());
					conexao.inserir(item);
					// Every calculation summed into the item gets its own link; getReference
					// avoids loading the calculation.
					for (Integer idCalculo : calculosPorPessoa.get(liquido.getKey())) {
						SrhRemessaBancoItemCalculoModel itemCalculo = new SrhRemessaBancoItemCalculoModel();
						itemCalculo.setItem(item);
						itemCalculo.setCalculo(conexao.getEntityManager().getReference(SrhCalculoModel.class, idCalculo));
						conexao.inserir(itemCalculo);
					}
					itens.add(item);
				}
				// Thrown inside the try so that the rollback also removes the remittance row
				// already inserted.
				if (itens.isEmpty()) {
					throw new ExceptionBusiness("Nenhuma pessoa com conta ativa nos bancos selecionados e valor líquido a receber.");
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}

			// A bank that is not found leaves the name blank instead of failing. The file name
			// joins layout and number, for example REMESSA_BB_CNAB240_42.txt.
			BancoModel banco = conexao.getEntityManager().find(BancoModel.class, remessa.getCodBanco());
			byte[] conteudo = ArquivoRemessaBanco.gerar(remessa, remessa.getEntidade(), banco == null ? "" : banco.getNome(), itens);
			arquivo = new Arquivo("REMESSA_" + layout.name() + "_" + remessa.getNrSequencialArquivo() + ".txt", conteudo);
		}
	}

	/**
	 * The kinds of calculation and of person chosen in the screen's selectors, when the view does
	 * not carry them already.
	 */
	private void preencherTiposSelecionados() {
		// Only a null or empty list is filled from the selector. Item ids must equal enum constant
		// names, or valueOf throws IllegalArgumentException.
		if (modelView.getTiposCalculosSelecionados() == null || modelView.getTiposCalculosSelecionados().isEmpty()) {
			List<TpCalculoType> tipos = new ArrayList<TpCalculoType>();
			for (ItemSeletor item : modelView.getSeletorDeCalculos().getSelecionados()) {
				tipos.add(TpCalculoType.valueOf(item.getId()));
			}
			modelView.setTiposCalculosSelecionados(tipos);
		}
		if (modelView.getTiposPessoasPublicasSelecionados() == null || modelView.getTiposPessoasPublicasSelecionados().isEmpty()) {
			List<TipoPessoaPublicaType> tipos = new ArrayList<TipoPessoaPublicaType>();
			for (ItemSeletor item : modelView.getSeletorDeTiposDePessoa().getSelecionados()) {
				tipos.add(TipoPessoaPublicaType.valueOf(item.getId()));
			}
			modelView.setTiposPessoasPublicasSelecionados(tipos);
		}
	}

	/**
	 * The active bank account of each person in one of the chosen banks (and in the payment group
	 * chosen), the one used last when there are several.
	 */
	@SuppressWarnings("unchecked")
	private Map<Integer, SrhFormaPagPessoaPublicaModel> buscarFormasPagamento(DaoBase dao, List<Integer> idsPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFormaPagPessoaPublicaModel.class);
		consulta.concatenar(" SELECT formaPagamento FROM SrhFormaPagPessoaPublicaModel formaPagamento ");
		consulta.concatenar(" JOIN FETCH formaPagamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN FETCH formaPagamento.agencia agencia ");
		consulta.concatenar(" LEFT JOIN formaPagamento.grupoPagamento grupoPagamento ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
		consulta.concatenar(" AND agencia.banco.codBanco IN (:bancos) ");
		// Active means no end date, or an end not before now, time of day included.
		consulta.concatenar(" AND (formaPagamento.dtFimUtilizacao IS NULL OR formaPagamento.dtFimUtilizacao >= :hoje) ");
		consulta.adicionarParametro("idsPessoaPublica", idsPessoaPublica);
		consulta.adicionarParametro("bancos", modelView.getBancosSelecionados());
		consulta.adicionarParametro("hoje", new Date());
		Object grupo = modelView.getIdGrupoDePagamento();
		if (grupo != null && "SOMENTE_NAO_VINCULADOS".equals(grupo.toString())) {
			consulta.concatenar(" AND grupoPagamento IS NULL ");
		} else if (grupo != null && !"TODOS".equals(grupo.toString()) && !grupo.toString().isEmpty()) {
			consulta.concatenar(" AND grupoPagamento.idGrupoPagamento = :idGrupoPagamento ");
			consulta.adicionarParametro("idGrupoPagamento", TreatObject.getIntegerFromObject(grupo));
		}
		// Sorted ascending by start date, and put overwrites, so the account started last wins;
		// accounts started in January and June leave June's.
		consulta.concatenar(" ORDER BY formaPagamento.dtInicioUtilizacao ");

		Map<Integer, SrhFormaPagPessoaPublicaModel> formaPorPessoa = new LinkedHashMap<Integer, SrhFormaPagPessoaPublicaModel>();
		for (SrhFormaPagPessoaPublicaModel forma : (List<SrhFormaPagPessoaPublicaModel>) dao.buscar(consulta)) {
			formaPorPessoa.put(forma.getPessoaPublica().getIdPessoaPublica(), forma);
		}
		return formaPorPessoa;
	}

	/**
	 * Returns the view part that holds the agreement data for the layout; CRESOL_240 and any
	 * layout not listed fall to default.
	 */
	private GeracaoRemessaBancoLayoutModelView obterDadosLayout(TpLayoutArquivoBancoType layout) {
		switch (layout) {
		case CEF_SIACC240:
			return modelView.getSiacc240();
		case ITAU_SISPAG240:
			return modelView.getItauSisPag240();
		case BB_CNAB240:
			return modelView.getBbCnab240();
		case BRADESCO_200:
			return modelView.getBradesco200();
		case BRADESCO_240:
			return modelView.getBradesco240();
		case SANTANDER_240:
			return modelView.getSantander240();
		case SICREDI_FEBRABAN240:
			return modelView.getSicredi240();
		case CEF_SICOV150:
			return modelView.getSicov150();
		case CEF_SIACC150:
			return modelView.getSiacc150();
		case BANCOOB:
			return modelView.getBancoob();
		case BB_DEB473:
			return modelView.getBbDeb473();
		case CRESOL:
			return modelView.getCresol();
		case SICOOB_240:
			return modelView.getSicoob240();
		default:
			return modelView.getCresol240();
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERACAO_REMESSA_BANCO;
	}

	@Override
	public String getParametros() {
		return criteriosSelecao;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel; it opens the connection and gives the entity
		// code.
		this.auxSession = (AuxSessionModel) sessao;
	}

	/**
	 * The task id is not kept.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
