/*
 * Builds the functional-staff report of ceded and received people, either from a screen filter or
 * from a web-service request. obterRelatorio runs the report business object, which hands back the
 * filter filled with rows. It then appends a placeholder row for each selected person type that
 * produced no rows and wraps everything in a report object. gerarViaWebService fills a new filter
 * from the request and from the parameters stored for the entity, reuses obterRelatorio, and turns
 * the report into a file.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Arquivo;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the DAO, which supplies the auxiliary session to the business objects,
 * the report and the web-service connection.
 */
public class QuadroFuncionalCedidoRecebidoControlador {

	private DaoBase dao;

	public QuadroFuncionalCedidoRecebidoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The filter passed in is replaced by the one process() returns. A null row list becomes an
	 * empty list so that placeholder rows can still be added.
	 */
	public QuadroFuncionalCedidoRecebidoRelatorio obterRelatorio(QuadroFuncionalCedidoRecebidoFiltroModelView parametrosDaTela) {
		QuadroFuncionalCedidoRecebidoReportBO quadroFuncionalBO = new QuadroFuncionalCedidoRecebidoReportBO(dao, parametrosDaTela);
		parametrosDaTela = quadroFuncionalBO.process();

		List<QuadroFuncionalCedidoRecebidoModelView> listQuadroFuncial = parametrosDaTela.getListQuadroFuncialCedidoRecebido();
		if (listQuadroFuncial == null) {
			listQuadroFuncial = new ArrayList<>();
		}

		// The placeholders are built into a separate list and appended afterwards, so the helper
		// never iterates a list that is growing.
		listQuadroFuncial.addAll(adicionarTiposPessoaSemRegistro(parametrosDaTela, listQuadroFuncial));

		QuadroFuncionalCedidoRecebidoRelatorio relatorio = new QuadroFuncionalCedidoRecebidoRelatorio(parametrosDaTela, dao.getAuxSession());
		relatorio.setListQuadroFuncial(listQuadroFuncial);
		return relatorio;
	}

	public Arquivo gerarViaWebService(QuadroFuncionalParametrosTransparenciaParametrosWebService parametrosWebService) {
		// try-with-resources closes the connection once the file is built, or when an exception
		// leaves the block.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			SrhQuadroFuncionalParametrosTransparenciaModel parametrosCadastrados = new QuadroFuncionalParametrosTransparenciaBO(conexao, dao.getAuxSession()).buscarParametrosPorEntidade();

			QuadroFuncionalCedidoRecebidoFiltroModelView parametrosDaTela = new QuadroFuncionalCedidoRecebidoFiltroModelView();
			parametrosDaTela.setNrAno(parametrosWebService.getCompetencia().getAno());
			parametrosDaTela.setNrMes(parametrosWebService.getCompetencia().getMes());
			parametrosDaTela.setSeletorTipoPessoaPublica(getSeletorTipoPessoaPublicaSelecionado(parametrosWebService.getListaPessoasSelecionadas()));
			parametrosDaTela.setVisualizaSituacao(parametrosCadastrados.getVisualizarSituacao());
			parametrosDaTela.setVisualizaSupervisor(parametrosCadastrados.getVisualizarSupervisor());
			parametrosDaTela.setVisualizaTotalVantagem(parametrosCadastrados.getVisualizarTotalVantagens());
			parametrosDaTela.setTpCargaHoraria(parametrosCadastrados.getTipoCargaHoraria());
			// The stored ordering goes into the filter as the enum ordinal, so reordering that
			// enum's constants changes the value the report receives.
			parametrosDaTela.setOrdenacao(parametrosCadastrados.getOrdenacao().ordinal());
			parametrosDaTela.setVisualizarCpf(parametrosCadastrados.getVisualizarCpf());

			// Without an external format in the request, the filter keeps whatever format it
			// starts with.
			if (parametrosWebService.getFormatoExterno() != null) {
				parametrosDaTela.setFormato(TpFormatoExternoType.getType(parametrosWebService.getFormatoExterno()));
			}

			QuadroFuncionalCedidoRecebidoRelatorio relatorio = obterRelatorio(parametrosDaTela);

			Arquivo arquivo = new QuadroFuncionalCedidoRecebidoArquivo().obterArquivo(relatorio);
			return arquivo;
		}

	}

	/**
	 * Maps request strings to enum constants by exact, case-sensitive name. Strings that match no
	 * constant are ignored. A null or empty list gives a selector with nothing added. For example,
	 * ["RECEBIDO_SEM_ONUS", "recebido_sem_onus"] adds only RECEBIDO_SEM_ONUS.
	 */
	private SeletorTipoPessoaPublica getSeletorTipoPessoaPublicaSelecionado(List<String> listaPessoasSelecionadas) {
		SeletorTipoPessoaPublica seletorTipoPessoaPublica = new SeletorTipoPessoaPublica();

		if (listaPessoasSelecionadas != null && !listaPessoasSelecionadas.isEmpty()) {
			for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tiposPessoaPublica : TpPessoaPublicaParaRelatorioQuadroFuncionalType.values()) {
				for (String tipoPessoaPublicaSelecionada : listaPessoasSelecionadas) {

					if (tiposPessoaPublica.name().equals(tipoPessoaPublicaSelecionada)) {
						seletorTipoPessoaPublica.adicionaItem(tiposPessoaPublica, true);
					}
				}
			}
		}

		return seletorTipoPessoaPublica;
	}

	/**
	 * Walks the enum in declaration order. For each selected type it searches the rows for a type
	 * text equal to that type's description, ignoring case. If none is found, it adds one row that
	 * carries only the type and hides the situation column, so the type still shows up in the
	 * report.
	 */
	private List<QuadroFuncionalCedidoRecebidoModelView> adicionarTiposPessoaSemRegistro(QuadroFuncionalCedidoRecebidoFiltroModelView parametrosDaTela,
		List<QuadroFuncionalCedidoRecebidoModelView> listQuadroFuncial) {
		List<QuadroFuncionalCedidoRecebidoModelView> lista = new ArrayList<>();
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tipo : TpPessoaPublicaParaRelatorioQuadroFuncionalType.values()) {
			if (tipoPessoaPublicaSelecionado(parametrosDaTela, tipo)) {
				boolean tipoContemRegistro = false;
				for (QuadroFuncionalCedidoRecebidoModelView itemQuadroFuncional : listQuadroFuncial) {
					if (itemQuadroFuncional.getTipoPessoaPublica().equalsIgnoreCase(tipo.getDescription())) {
						tipoContemRegistro = true;
						break;
					}
				}
				if (!tipoContemRegistro) {
					QuadroFuncionalCedidoRecebidoModelView quadro = new QuadroFuncionalCedidoRecebidoModelView();
					quadro.setTipoPessoaPublica(tipo.getDescription());
					quadro.setExibeColunaSituacao(false);
					lista.add(quadro);
				}
			}
		}

		return lista;
	}

	/**
	 * Selection is tested by comparing constant names against the selector's selected items.
	 */
	private boolean tipoPessoaPublicaSelecionado(QuadroFuncionalCedidoRecebidoFiltroModelView parametrosDaTela, TpPessoaPublicaParaRelatorioQuadroFuncionalType recebidoSemOnus) {
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType selecionado : parametrosDaTela.getSeletorTipoPessoaPublica().getSelecionados()) {
			if (recebidoSemOnus.name().equals(selecionado.name())) {
				return true;
			}
		}
		return false;
	}
}
