/*
 * Queries the entity's links between location-of-year records and SIOPE location codes. Every
 * query is scoped to the entity code read from the session given at construction, and all of them
 * run on the same Conexao. The listing queries fetch the location of year and its location in the
 * same query. The counting queries wrap a COUNT in a Long and read null as zero or false.
 * existeConfiguracaoParaLocalExercicio reuses the duplicate check with only the location of year
 * set, and the copy task in this package relies on it to skip targets that already have a link.
 */
package es.solbetra.business.exportacao.siope.configuracao.local;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.controlador.exportacao.siope.configuracao.local.ConfiguracaoLocalSiopeEdicao;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;

import java.util.List;

public class ConfiguracaoLocalSiopeBO {

	/**
	 * Supplied by the caller and never closed here, so the caller decides the transaction and the
	 * connection's lifetime.
	 */
	private Conexao conexao;
	/**
	 * Only its entity code is read, and every query filters by it, so one BO only ever sees a
	 * single entity's rows.
	 */
	private AuxSessionModel auxSession;

	public ConfiguracaoLocalSiopeBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Lists the entity's links, optionally narrowed by SIOPE description; a null or blank filter
	 * lists them all.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhConfiguracaoLocalSiopeModel> buscarLocais(String descricaoLocalSiope) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoLocalSiopeModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoLocalSiopeModel configuracao ");
		consulta.concatenar(" JOIN FETCH configuracao.localExercicio localExercicio ");
		consulta.concatenar(" JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// The filter is trimmed and uppercased to compare with UPPER() on the column, so "  escola
		// " and "ESCOLA" search alike.
		if (descricaoLocalSiope != null && !descricaoLocalSiope.trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(configuracao.descricaoLocalSiope) LIKE :descricao ");
			consulta.adicionarParametroLikeFull("descricao", descricaoLocalSiope.trim().toUpperCase());
		}
		// Newest year first, then description; the id breaks ties so rows with equal descriptions
		// keep a stable order between calls.
		consulta.concatenar(" ORDER BY localExercicio.exercicio.pk.exercicio DESC, configuracao.descricaoLocalSiope, configuracao.idConfiguracaoLocalSiope ");
		return conexao.buscar(consulta);
	}

	/**
	 * Outro vínculo (que não o que está sendo editado) para o mesmo local de exercício.
	 */
	public boolean existeConfiguracaoLocalSiope(ConfiguracaoLocalSiopeEdicao edicao) {
		// With no id in the edit, as for a new link, every link on that location of year counts.
		// Otherwise the edited one is excluded: editing link 7 when only link 7 uses that location
		// gives 0 and therefore false.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(configuracao) FROM SrhConfiguracaoLocalSiopeModel configuracao ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.localExercicio.idLocalExercicio = :idLocalExercicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idLocalExercicio", edicao.getIdLocalExercicio());
		if (edicao.getIdConfiguracaoLocalSiope() != null) {
			consulta.concatenar(" AND configuracao.idConfiguracaoLocalSiope <> :idConfiguracaoLocalSiope ");
			consulta.adicionarParametro("idConfiguracaoLocalSiope", edicao.getIdConfiguracaoLocalSiope());
		}
		// A null count is read as no other link.
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade > 0;
	}

	/**
	 * Counts the entity's links whose location of year belongs to the given year; a null count
	 * becomes 0 and the Long is narrowed to int.
	 */
	public Integer buscarQuantidadeConfiguracaoDeLocalSiopePorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(configuracao) FROM SrhConfiguracaoLocalSiopeModel configuracao ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.localExercicio.exercicio.pk.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * Links of one year with their location of year and location loaded, ordered by id; the copy
	 * task walks these as its source rows.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhConfiguracaoLocalSiopeModel> buscarConfiguracoesPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoLocalSiopeModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoLocalSiopeModel configuracao ");
		consulta.concatenar(" JOIN FETCH configuracao.localExercicio localExercicio ");
		consulta.concatenar(" JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND localExercicio.exercicio.pk.exercicio = :exercicio ");
		consulta.concatenar(" ORDER BY configuracao.idConfiguracaoLocalSiope ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return conexao.buscar(consulta);
	}

	/** O local de exercício do mesmo local no exercício informado. */
	public Scp55LocalExercicioModel buscarLocalExercicio(Integer codLocal, Integer exercicio) {
		// The entity is matched through the year's key. When several records match, ordering by id
		// makes the lowest one the one returned.
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55LocalExercicioModel.class);
		consulta.concatenar(" SELECT localExercicio FROM Scp55LocalExercicioModel localExercicio ");
		consulta.concatenar(" WHERE localExercicio.exercicio.pk.codEntidade = :codEntidade ");
		consulta.concatenar(" AND localExercicio.exercicio.pk.exercicio = :exercicio ");
		consulta.concatenar(" AND localExercicio.local.pk.codLocal = :codLocal ");
		consulta.concatenar(" ORDER BY localExercicio.idLocalExercicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		consulta.adicionarParametro("codLocal", codLocal);
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Asks whether any link at all uses this location of year. The probe edit carries no id, so
	 * existeConfiguracaoLocalSiope excludes nothing.
	 */
	public boolean existeConfiguracaoParaLocalExercicio(Integer idLocalExercicio) {
		ConfiguracaoLocalSiopeEdicao edicao = new ConfiguracaoLocalSiopeEdicao();
		edicao.setIdLocalExercicio(idLocalExercicio);
		return existeConfiguracaoLocalSiope(edicao);
	}
}
