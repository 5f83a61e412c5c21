package es.dao;

import es.brucutu.front.ISessao;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.Status;

/**
 * Stand-in for the maker's framework: a connection to the database, one JPA EntityManager over
 * the process's single EntityManagerFactory (Hibernate on PostgreSQL, from srh.properties).
 */
public class Conexao implements AutoCloseable {

	private static EntityManagerFactory fabrica;

	private final EntityManager entityManager;
	private final boolean propria;
	private final ISessao sessao;

	public Conexao() {
		this((ISessao) null);
	}

	public Conexao(ISessao sessao) {
		this.entityManager = escrevendoAntesDeLimpar(getFabrica().createEntityManager());
		this.propria = true;
		this.sessao = sessao;
	}

	public Conexao(EntityManager entityManager, ISessao sessao) {
		this.entityManager = entityManager;
		this.propria = false;
		this.sessao = sessao;
	}

	/**
	 * The EntityManager as the framework gave it: clear() within a transaction first sends what was
	 * written so far to the database (as clearEntityManager does), so a row inserted before a clear
	 * is not lost.
	 */
	private static EntityManager escrevendoAntesDeLimpar(EntityManager entityManager) {
		return (EntityManager) Proxy.newProxyInstance(Conexao.class.getClassLoader(), new Class<?>[] { EntityManager.class }, (proxy, metodo, argumentos) -> {
			if ("clear".equals(metodo.getName()) && metodo.getParameterCount() == 0 && entityManager.isOpen() && entityManager.getTransaction().isActive()) {
				entityManager.flush();
			}
			try {
				return metodo.invoke(entityManager, argumentos);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	public static synchronized EntityManagerFactory getFabrica() {
		if (fabrica == null) {
			Map<String, String> propriedades = new HashMap<>();
			propriedades.put("javax.persistence.jdbc.url", Configuracao.get("srh.db.url"));
			propriedades.put("javax.persistence.jdbc.user", Configuracao.get("srh.db.user"));
			propriedades.put("javax.persistence.jdbc.password", Configuracao.get("srh.db.password"));
			fabrica = Persistence.createEntityManagerFactory("srh", propriedades);
			executarScript(fabrica, "/srh-sequencias.sql");
		}
		return fabrica;
	}

	/** Runs, once at start, the schema pieces that the mappings can't say (the sequences). */
	private static void executarScript(EntityManagerFactory fabrica, String recurso) {
		String script;
		try (InputStream entrada = Conexao.class.getResourceAsStream(recurso)) {
			if (entrada == null) {
				return;
			}
			script = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		EntityManager em = fabrica.createEntityManager();
		try {
			em.getTransaction().begin();
			for (String comando : script.split(";")) {
				String sql = comando.replaceAll("(?m)^\\s*--.*$", "").trim();
				if (!sql.isEmpty()) {
					em.createNativeQuery(sql).executeUpdate();
				}
			}
			em.getTransaction().commit();
		} finally {
			em.close();
		}
	}

	/** Turns the legacy positional "?" of a JPQL text into the numbered "?1", "?2"… that JPA needs. */
	public static String numerarParametros(String jpql) {
		StringBuilder resultado = new StringBuilder();
		boolean emTexto = false;
		int numero = 0;
		for (int i = 0; i < jpql.length(); i++) {
			char c = jpql.charAt(i);
			resultado.append(c);
			if (c == '\'') {
				emTexto = !emTexto;
			} else if (c == '?' && !emTexto && (i + 1 == jpql.length() || !Character.isDigit(jpql.charAt(i + 1)))) {
				resultado.append(++numero);
			}
		}
		return resultado.toString();
	}

	public ISessao getSessao() {
		return sessao;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public Query criarQuery(ConsultaComParametros consulta) {
		Query query = entityManager.createQuery(consulta.getConsulta().toString());
		consulta.getParametros().forEach(query::setParameter);
		return query;
	}

	public Query criarQueryNativa(ConsultaComParametros consulta) {
		Query query = entityManager.createNativeQuery(consulta.getConsulta().toString());
		consulta.getParametros().forEach(query::setParameter);
		return query;
	}

	@SuppressWarnings("rawtypes")
	public List buscar(ConsultaComParametros consulta) {
		return criarQuery(consulta).getResultList();
	}

	public <T> T buscar(Class<T> classe, Integer id) {
		return id == null ? null : entityManager.find(classe, id);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> listar(Class<T> classe) {
		return entityManager.createQuery("SELECT x FROM " + classe.getSimpleName() + " x").getResultList();
	}

	public <T> T buscarResultadoUnico(ConsultaComParametros consulta) {
		return resultadoUnico(criarQuery(consulta));
	}

	public <T> T buscarPrimeiroResultado(ConsultaComParametros consulta) {
		return primeiroResultado(criarQuery(consulta));
	}

	@SuppressWarnings("unchecked")
	public List<Object> buscarSqlNativo(ConsultaComParametros consulta) {
		return criarQueryNativa(consulta).getResultList();
	}

	public Object buscarResultadoUnicoNativo(ConsultaComParametros consulta) {
		return resultadoUnico(criarQueryNativa(consulta));
	}

	/** The first row of the query, or null when it has none. */
	@SuppressWarnings("unchecked")
	public static <T> T primeiroResultado(Query query) {
		List<?> lista = query.setMaxResults(1).getResultList();
		return lista.isEmpty() ? null : (T) lista.get(0);
	}

	/** The one row of the query, or null when it has none; rows that are all one instance count as one, as in JPA's getSingleResult. */
	@SuppressWarnings("unchecked")
	public static <T> T resultadoUnico(Query query) {
		List<?> lista = query.getResultList();
		for (Object linha : lista) {
			if (linha != lista.get(0)) {
				throw new javax.persistence.NonUniqueResultException("A consulta devolveu mais de um resultado.");
			}
		}
		return lista.isEmpty() ? null : (T) lista.get(0);
	}

	public void executarHql(ConsultaComParametros consulta) {
		criarQuery(consulta).executeUpdate();
	}

	public Integer getNextSequence(String sequencia) {
		Number valor = (Number) entityManager.createNativeQuery("SELECT nextval(?1)").setParameter(1, sequencia).getSingleResult();
		return valor.intValue();
	}

	public <T> T inserir(T entidade) {
		entityManager.persist(entidade);
		return entidade;
	}

	public <T> T atualizar(T entidade) {
		return entityManager.merge(entidade);
	}

	/** Like the framework's Hibernate delete: an instance already deleted in this session is left as it is. */
	public void excluir(Object entidade) {
		EntityEntry entrada = entityManager.unwrap(SessionImplementor.class).getPersistenceContext().getEntry(entidade);
		if (entrada != null && entrada.getStatus() == Status.DELETED) {
			return;
		}
		entityManager.remove(entityManager.contains(entidade) ? entidade : entityManager.merge(entidade));
	}

	public void flush() {
		entityManager.flush();
	}

	/** Detaches what was loaded; within a transaction, what was written so far is sent to the database first (see escrevendoAntesDeLimpar). */
	public void clearEntityManager() {
		entityManager.clear();
	}

	public boolean transacaoEstaAtiva() {
		return entityManager.getTransaction().isActive();
	}

	public void beginTransaction() {
		EntityTransaction transacao = entityManager.getTransaction();
		if (!transacao.isActive()) {
			transacao.begin();
		}
	}

	public void commitTransaction() {
		EntityTransaction transacao = entityManager.getTransaction();
		if (transacao.isActive()) {
			transacao.commit();
		}
	}

	public void rollbackTransaction() {
		EntityTransaction transacao = entityManager.getTransaction();
		if (transacao.isActive()) {
			transacao.rollback();
		}
	}

	@Override
	public void close() {
		if (propria && entityManager.isOpen()) {
			rollbackTransaction();
			entityManager.close();
		}
	}
}
