/*
 * Holds the queries and the write behind batch licence-premium processing, on the Conexao and
 * session given at construction. The configuration lookups delegate to a
 * ConfiguracaoLicencaPremioEmLoteBO built on the same connection.
 * listarPessoaPublicaParaLicencaPremio selects the matrículas to evaluate for a competência,
 * existeLicencaPremio checks whether a period is already recorded, and inserirLicencaPremio stores
 * a new right.
 */
package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpTipoLicencaPremioType;

import java.util.Date;
import java.util.List;

/** Queries and writes of the batch licença-prêmio processing, in the session's entity. */
public class ProcessarLicencaPremioEmLoteBO {

	private final Conexao conexao;
	private final AuxSessionModel auxSession;

	public ProcessarLicencaPremioEmLoteBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
	}

	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listarConfiguracaoLicencaPremioEmLote() {
		return new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).listar(null);
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel buscarConfiguracaoLicencaPremioEmLotePorId(Integer idConfiguracaoLicencaPremioEmLote) {
		// A null id returns null without querying. A configuration from another entity also finds
		// no row, because of the delegated entity filter.
		if (idConfiguracaoLicencaPremioEmLote == null) {
			return null;
		}
		return new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).buscarConfiguracaoLicencaPremioEmLoteModel(idConfiguracaoLicencaPremioEmLote);
	}

	/**
	 * Matrículas linked to the configuration that are active in the competência: started by its
	 * last day and without a termination (not undone by reintegration) before its first day. An
	 * empty id list means no filter; otherwise only those pessoas públicas. Ordered by matrícula.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listarPessoaPublicaParaLicencaPremio(SrhConfiguracaoLicencaPremioEmLoteModel configuracao, SrhCompetenciaModel competencia, List<Integer> idsPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT keeps a matrícula once even when it is linked to the configuration more than
		// once. The fetch join loads its pessoa física in the same query.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel vinculo ");
		consulta.concatenar(" JOIN vinculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN vinculo.configuracaoLicencaPremioEmLote configuracao ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.idConfiguracaoLicencaPremioEmLote = :idConfiguracao ");
		// A null start date counts as already started, and a start on the competência's last day
		// is still included.
		consulta.concatenar(" AND (pessoaPublica.dataInicio IS NULL OR pessoaPublica.dataInicio <= :ultimoDia) ");
		// A termination dated on or after the competência's first day, such as one on its 10th,
		// keeps the matrícula in the list. An earlier termination excludes it unless
		// reintegracaoMatricula is set.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica = pessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :primeiroDia ");
		consulta.concatenar("   AND rescisao.reintegracaoMatricula IS NULL) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idConfiguracao", configuracao.getIdConfiguracaoLicencaPremioEmLote());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		// A null list is treated like an empty one and adds no id clause. The clause comes after
		// the fixed ones so that ORDER BY can go last.
		if (idsPessoaPublica != null && !idsPessoaPublica.isEmpty()) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
			consulta.adicionarParametro("idsPessoaPublica", idsPessoaPublica);
		}
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return conexao.buscar(consulta);
	}

	/** True when the matrícula already has a licença-prêmio for the acquisition period starting on that date. */
	public boolean existeLicencaPremio(Integer idPessoaPublica, Date dataInicioPeriodo) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(licenca.idLicencaPremio) FROM SrhLicencaPremioModel licenca ");
		consulta.concatenar(" JOIN licenca.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// Only the exact start date is matched, and licences of any type are counted.
		consulta.concatenar(" AND licenca.dataInicioPeriodo = :dataInicioPeriodo ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("dataInicioPeriodo", dataInicioPeriodo);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is read as false.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/** Records the right to a licença-prêmio for the acquisition period, in the caller's transaction. */
	public SrhLicencaPremioModel inserirLicencaPremio(SrhPessoaPublicaModel pessoaPublica, Date dataInicioPeriodo, Date dataFimPeriodo, String observacao) {
		SrhLicencaPremioModel licenca = new SrhLicencaPremioModel();
		licenca.setPessoaPublica(pessoaPublica);
		licenca.setDataInicioPeriodo(dataInicioPeriodo);
		licenca.setDataFimPeriodo(dataFimPeriodo);
		// Every licence written here has type DIREITO.
		licenca.setTipoLicencaPremio(TpTipoLicencaPremioType.DIREITO);
		licenca.setObservacao(observacao);
		return conexao.inserir(licenca);
	}
}
