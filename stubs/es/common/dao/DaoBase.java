package es.common.dao;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Stand-in for the maker's framework: the data access object of the business classes, the same
 * operations as Conexao under the names its callers use, over a Conexao or an EntityManager, with
 * the session it works for.
 */
public class DaoBase {

	private final Conexao conexao;
	private final AuxSessionModel auxSession;

	public DaoBase(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	public DaoBase(EntityManager entityManager, AuxSessionModel auxSession) {
		this(new Conexao(entityManager, auxSession), auxSession);
	}

	public AuxSessionModel getAuxSession() {
		return auxSession;
	}

	public Conexao getConexao() {
		return conexao;
	}

	public EntityManager getEntityManager() {
		return conexao.getEntityManager();
	}

	public boolean ehOracle() {
		return auxSession != null && auxSession.ehOracle();
	}

	private Query criarQuery(String jpql, Object... parametros) {
		Query query = getEntityManager().createQuery(Conexao.numerarParametros(jpql));
		definirParametros(query, parametros);
		return query;
	}

	private Query criarQuery(ConsultaComParametrosLegado consulta) {
		return criarQuery(consulta.getConsulta().toString(), consulta.getParametros().toArray());
	}

	private Query criarQueryNativa(String sql, Object parametros) {
		Query query = getEntityManager().createNativeQuery(sql);
		definirParametros(query, parametros instanceof Object[] ? (Object[]) parametros : parametros == null ? new Object[0] : new Object[] { parametros });
		return query;
	}

	private static void definirParametros(Query query, Object[] parametros) {
		for (int i = 0; parametros != null && i < parametros.length; i++) {
			query.setParameter(i + 1, parametros[i]);
		}
	}

	// JPQL with positional parameters

	@SuppressWarnings("unchecked")
	public <T> List<T> search(Class<T> classe, String jpql, Object... parametros) {
		return criarQuery(jpql, parametros).getResultList();
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> search(Class<T> classe, ConsultaComParametrosLegado consulta) {
		return criarQuery(consulta).getResultList();
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> list(Class<T> classe, String ordem) {
		String jpql = "SELECT x FROM " + classe.getSimpleName() + " x";
		return criarQuery(ordem == null || ordem.isEmpty() ? jpql : jpql + " ORDER BY x." + ordem).getResultList();
	}

	public <T> List<T> listar(Class<T> classe) {
		return conexao.listar(classe);
	}

	public <T> T searchFirstResult(Class<T> classe, String jpql, Object... parametros) {
		return Conexao.primeiroResultado(criarQuery(jpql, parametros));
	}

	public <T> T searchFirstResult(Class<T> classe, ConsultaComParametrosLegado consulta) {
		return Conexao.primeiroResultado(criarQuery(consulta));
	}

	public <T> T buscaResultadoUnico(Class<T> classe, ConsultaComParametrosLegado consulta) {
		return Conexao.resultadoUnico(criarQuery(consulta));
	}

	public <T> T buscaResultadoUnico(Class<T> classe, String jpql, Object... parametros) {
		return Conexao.resultadoUnico(criarQuery(jpql, parametros));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> paginatedSearch(Class<T> classe, ConsultaComParametrosLegado consulta, Integer primeiro, Integer quantidade) {
		return paginar(criarQuery(consulta), primeiro, quantidade).getResultList();
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> paginatedSearch(Class<T> classe, String jpql, Integer primeiro, Integer quantidade, Object... parametros) {
		return paginar(criarQuery(jpql, parametros), primeiro, quantidade).getResultList();
	}

	private static Query paginar(Query query, Integer primeiro, Integer quantidade) {
		if (primeiro != null && primeiro >= 0) {
			query.setFirstResult(primeiro);
		}
		if (quantidade != null && quantidade > 0) {
			query.setMaxResults(quantidade);
		}
		return query;
	}

	// JPQL with named parameters

	@SuppressWarnings("rawtypes")
	public List buscar(ConsultaComParametros consulta) {
		return conexao.buscar(consulta);
	}

	@SuppressWarnings("rawtypes")
	public List buscarPaginada(ConsultaComParametros consulta, Integer primeiro, Integer quantidade) {
		return paginar(conexao.criarQuery(consulta), primeiro, quantidade).getResultList();
	}

	public <T> T buscarPrimeiroResultado(ConsultaComParametros consulta) {
		return conexao.buscarPrimeiroResultado(consulta);
	}

	public <T> T buscarResultadoUnico(ConsultaComParametros consulta) {
		return conexao.buscarResultadoUnico(consulta);
	}

	// native SQL with positional parameters

	@SuppressWarnings("rawtypes")
	public List searchObjectsNative(ConsultaComParametrosLegado consulta) {
		return criarQueryNativa(consulta.getConsulta().toString(), consulta.getParametros().toArray()).getResultList();
	}

	/** The first row of the native query (one value, or an Object[] for several columns), or null when it has none. */
	public Object searchObjectNative(String sql, Object parametros) {
		return Conexao.primeiroResultado(criarQueryNativa(sql, parametros));
	}

	public Object buscarResultadoUnicoNativo(String sql, Object parametros) {
		return Conexao.resultadoUnico(criarQueryNativa(sql, parametros));
	}

	public void updateNative(String sql, Object parametros) {
		criarQueryNativa(sql, parametros).executeUpdate();
	}

	// entities

	public <T> T find(Class<T> classe, Object id) {
		return id == null ? null : getEntityManager().find(classe, id);
	}

	public <T> T buscar(Class<T> classe, Integer id) {
		return conexao.buscar(classe, id);
	}

	public void insert(Object entidade) {
		conexao.inserir(entidade);
	}

	public <T> T inserir(T entidade) {
		return conexao.inserir(entidade);
	}

	public void update(Object entidade) {
		conexao.atualizar(entidade);
	}

	public <T> T atualizar(T entidade) {
		return conexao.atualizar(entidade);
	}

	public void delete(Object entidade) {
		conexao.excluir(entidade);
	}

	public void excluir(Object entidade) {
		conexao.excluir(entidade);
	}

	public void flushEntityManager() {
		conexao.flush();
	}

	public void clearEntityManager() {
		conexao.clearEntityManager();
	}

	public boolean transacaoEstaAtiva() {
		return conexao.transacaoEstaAtiva();
	}

	public void beginTransaction() {
		conexao.beginTransaction();
	}

	public void commitTransaction() {
		conexao.commitTransaction();
	}

	public void rollbackTransaction() {
		conexao.rollbackTransaction();
	}
}
