/*
 * Reads the consignações imported from bank files, plus one check on pending calculations, always
 * filtered by the entity of the session carried by the connection. The paginated listing runs a
 * count query and a row query over the same body built by montarCorpo, so the total and the page
 * rows share one filter. The calculation check can run on another connection, but it still filters
 * by the entity captured at construction.
 */
package es.solbetra.business.movimento.consignacao;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.movimento.consiginacao.ListagemConsignacaoBanco;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/** Consultas das consignações importadas dos arquivos de banco, na entidade da sessão. */
public class ConsignacaoBO {

	private final Conexao conexao;
	private final AuxSessionModel auxSession;

	public ConsignacaoBO(Conexao conexao) {
		this.conexao = conexao;
		// The connection's session must be an AuxSessionModel, or this cast throws. Every query in
		// this class takes its codEntidade from it.
		this.auxSession = (AuxSessionModel) conexao.getSessao();
	}

	/**
	 * Consignações da competência (e do arquivo, quando informado), ordenadas por matrícula e
	 * sequencial, uma página por vez; exportando ou sem paginação, todas.
	 */
	public Paginacao<ConsignacaoBancoModelView> getBuscaPaginadaConsignacoesPorFiltro(ListagemConsignacaoBanco formulario, SrhCompetenciaModel competencia, DisplayTagPagination pagination) {
		// A null competência returns an empty page with a total of 0 and runs no query.
		if (competencia == null) {
			return new Paginacao<ConsignacaoBancoModelView>(new ArrayList<ConsignacaoBancoModelView>(), 0);
		}
		// The count shares the joins and filters of the row query, so the total matches the rows
		// the pages can show.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(consignacao.idConsignacao) FROM SrhConsignacaoBancoModel consignacao ");
		montarCorpo(contagem, formulario, competencia);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhConsignacaoBancoModel.class);
		consulta.concatenar(" SELECT consignacao FROM SrhConsignacaoBancoModel consignacao ");
		montarCorpo(consulta, formulario, competencia);
		// Only the row query is ordered. The id as the last key keeps page boundaries stable when
		// matrícula and sequencial repeat.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, consignacao.regSequencial, consignacao.idConsignacao ");

		List<SrhConsignacaoBancoModel> registros;
		// All rows are fetched when there is no pagination, when exporting, or when the page
		// number or size is missing.
		if (pagination == null || pagination.isExporting() || pagination.getPageNumber() == null || pagination.getPageSize() == null) {
			registros = conexao.buscar(consulta);
		} else {
			// Page numbers start at 1. For example, page 3 with size 20 skips 40 rows and returns
			// rows 41 to 60.
			registros = conexao.criarQuery(consulta)
					.setFirstResult((pagination.getPageNumber() - 1) * pagination.getPageSize())
					.setMaxResults(pagination.getPageSize())
					.getResultList();
		}
		List<ConsignacaoBancoModelView> linhas = new ArrayList<ConsignacaoBancoModelView>();
		for (SrhConsignacaoBancoModel registro : registros) {
			linhas.add(new ConsignacaoBancoModelView(registro));
		}
		// A null count is reported as a total of 0.
		return new Paginacao<ConsignacaoBancoModelView>(linhas, quantidade == null ? 0 : quantidade.intValue());
	}

	/**
	 * The joins are inner joins, so consignações lacking a pessoa, entidade, arquivo or
	 * competência are left out. Both queries get the same parameter names.
	 */
	private void montarCorpo(ConsultaComParametros consulta, ListagemConsignacaoBanco formulario, SrhCompetenciaModel competencia) {
		consulta.concatenar(" JOIN consignacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN consignacao.arquivo arquivo ");
		consulta.concatenar(" JOIN arquivo.competencia competencia ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		// The file filter is added only when the form and its file id are both present.
		if (formulario != null && formulario.getIdArquivoMovimento() != null) {
			consulta.concatenar(" AND arquivo.idArquivoMovimento = :idArquivo ");
			consulta.adicionarParametro("idArquivo", formulario.getIdArquivoMovimento());
		}
	}

	/**
	 * True when the competência has a calculation (of the given type, or of any type when null)
	 * executed, not cancelled and not yet homologated.
	 */
	public boolean isExisteCalculoExecutadoENaoHomologado(Conexao conexao, TpCalculoType tpCalculo, Integer idCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NULL ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		if (tpCalculo != null) {
			consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
			consulta.adicionarParametro("tpCalculo", tpCalculo);
		}
		// The connection passed in is used when it is not null, otherwise the one from the
		// constructor. The codEntidade always comes from the constructor's session.
		Number quantidade = (conexao != null ? conexao : this.conexao).buscarResultadoUnico(consulta);
		// A count of at least 1 gives true, and a null count gives false.
		return quantidade != null && quantidade.longValue() > 0;
	}
}
