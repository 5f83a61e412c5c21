package es.brucutu.front;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Configuracao;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * Stand-in for the maker's web front, which turns a user's click into a controller call:
 * {@code java -jar srh.jar <class> <method> [<json argument>...]} builds the session from the
 * settings, creates the class, converts the JSON arguments to the method's parameter types, calls
 * the method and prints its result as JSON. A parameter of type AuxSessionModel, Conexao, DaoBase
 * or EntityManager is handed the session's own and takes no JSON argument; so is a constructor
 * (AuxSessionModel, Conexao). Of the entities, what Hibernate loaded is printed (CarregadosDoHibernate).
 */
public final class Inicio {

	private static final CarregadosDoHibernate CARREGADOS = new CarregadosDoHibernate();

	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").setPrettyPrinting().registerTypeAdapterFactory(CARREGADOS).create();

	private Inicio() {
	}

	public static void main(String[] args) {
		if (args.length < 2) {
			System.err.println("Uso: java -jar srh.jar <classe> <metodo> [<argumento json>...]");
			System.exit(2);
		}
		try {
			Object resultado = executar(args[0], args[1], java.util.Arrays.copyOfRange(args, 2, args.length));
			System.out.println(resultado);
			System.exit(0);
		} catch (ClassNotFoundException e) {
			System.err.println("A classe " + args[0] + " não está no build.");
			System.exit(3);
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
			System.exit(1);
		} catch (Exception e) {
			System.err.println(e);
			System.exit(1);
		}
	}

	/** Calls the method and returns the text that the start prints for its result. */
	public static String executar(String nomeClasse, String nomeMetodo, String... argumentos) throws Exception {
		Class<?> classe = Class.forName(nomeClasse);
		AuxSessionModel sessao = criarSessao();
		try (Conexao conexao = new Conexao(sessao)) {
			DaoBase dao = new DaoBase(conexao, sessao);
			Method metodo = encontrarMetodo(classe, nomeMetodo, argumentos.length);
			Object instancia = Modifier.isStatic(metodo.getModifiers()) ? null : instanciar(classe, sessao, conexao, dao);
			Type[] tipos = metodo.getGenericParameterTypes();
			Object[] valores = new Object[tipos.length];
			int proximo = 0;
			for (int i = 0; i < tipos.length; i++) {
				Object daSessao = daSessao(metodo.getParameterTypes()[i], sessao, conexao, dao);
				valores[i] = daSessao != null ? daSessao : GSON.fromJson(argumentos[proximo++], tipos[i]);
			}
			metodo.setAccessible(true);
			return escreverResultado(metodo.invoke(instancia, valores));
		}
	}

	/** The session of the entity and operator named in the settings; the entity is registered on first use, and given the CNPJ of the settings when it has none. */
	public static AuxSessionModel criarSessao() {
		AuxSessionModel sessao = new AuxSessionModel();
		Integer codEntidade = Integer.valueOf(Configuracao.get("srh.entidade.codigo", "1"));
		try (Conexao conexao = new Conexao(sessao)) {
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, codEntidade);
			String cnpj = Configuracao.get("srh.entidade.cnpj", null);
			if (entidade == null) {
				entidade = new EntidadeModel();
				entidade.setCodEntidade(codEntidade);
				entidade.setNome(Configuracao.get("srh.entidade.nome"));
				entidade.setCnpj(cnpj);
				conexao.beginTransaction();
				conexao.inserir(entidade);
				conexao.commitTransaction();
			} else if (cnpj != null && (entidade.getCnpj() == null || entidade.getCnpj().isEmpty())) {
				entidade.setCnpj(cnpj);
				conexao.beginTransaction();
				conexao.atualizar(entidade);
				conexao.commitTransaction();
			}
			sessao.setEntidade(entidade);
		}
		OperadorModel operador = new OperadorModel();
		operador.setNome(Configuracao.get("srh.operador"));
		operador.setEsMaster(Boolean.parseBoolean(Configuracao.get("srh.operador.master", "false").trim()));
		sessao.setOperadorLogado(operador);
		LocalDate hoje = LocalDate.now();
		sessao.setNrDiaCorrente(hoje.getDayOfMonth());
		sessao.setNrMesCorrente(hoje.getMonthValue());
		sessao.setNrExercicioCorrente(hoje.getYear());
		sessao.setCaminhoDaPastaReports(Configuracao.get("srh.pasta.reports"));
		sessao.setDsPathLogoEntidade(Configuracao.get("srh.logo.entidade"));
		return sessao;
	}

	private static Method encontrarMetodo(Class<?> classe, String nome, int quantidadeArgumentos) throws NoSuchMethodException {
		for (Method metodo : classe.getMethods()) {
			if (metodo.getName().equals(nome) && quantidadeJson(metodo) == quantidadeArgumentos) {
				return metodo;
			}
		}
		throw new NoSuchMethodException(classe.getName() + "." + nome + " com " + quantidadeArgumentos + " argumento(s)");
	}

	private static int quantidadeJson(Method metodo) {
		int quantidade = 0;
		for (Class<?> tipo : metodo.getParameterTypes()) {
			if (!ehDaSessao(tipo)) {
				quantidade++;
			}
		}
		return quantidade;
	}

	private static boolean ehDaSessao(Class<?> tipo) {
		return tipo == AuxSessionModel.class || tipo == ISessao.class || tipo == Conexao.class || tipo == DaoBase.class || tipo == EntityManager.class;
	}

	private static Object daSessao(Class<?> tipo, AuxSessionModel sessao, Conexao conexao, DaoBase dao) {
		if (tipo == AuxSessionModel.class || tipo == ISessao.class) {
			return sessao;
		}
		if (tipo == Conexao.class) {
			return conexao;
		}
		if (tipo == DaoBase.class) {
			return dao;
		}
		return tipo == EntityManager.class ? conexao.getEntityManager() : null;
	}

	private static Object instanciar(Class<?> classe, AuxSessionModel sessao, Conexao conexao, DaoBase dao) throws ReflectiveOperationException {
		for (Constructor<?> construtor : classe.getConstructors()) {
			Class<?>[] tipos = construtor.getParameterTypes();
			if (tipos.length == 1 && tipos[0].isAssignableFrom(AuxSessionModel.class)) {
				return construtor.newInstance(sessao);
			}
		}
		for (Constructor<?> construtor : classe.getConstructors()) {
			Class<?>[] tipos = construtor.getParameterTypes();
			if (tipos.length == 1 && tipos[0] == DaoBase.class) {
				return construtor.newInstance(dao);
			}
			if (tipos.length == 2 && tipos[0] == AuxSessionModel.class && tipos[1] == Conexao.class) {
				return construtor.newInstance(sessao, conexao);
			}
		}
		return classe.getConstructor().newInstance();
	}

	private static String escreverResultado(Object resultado) throws java.io.IOException {
		if (resultado instanceof byte[]) {
			Path arquivo = Files.createTempFile("srh-", ".bin");
			Files.write(arquivo, (byte[]) resultado);
			return arquivo.toString();
		}
		if (resultado instanceof Arquivo) {
			Arquivo arquivo = (Arquivo) resultado;
			String nome = arquivo.getNomeArquivo() == null ? "arquivo" : Path.of(arquivo.getNomeArquivo()).getFileName().toString();
			Path destino = Files.createTempDirectory("srh-").resolve(nome);
			Files.write(destino, arquivo.getConteudoArquivo() == null ? new byte[0] : arquivo.getConteudoArquivo());
			return destino.toString();
		}
		if (resultado instanceof File) {
			return ((File) resultado).getAbsolutePath();
		}
		CARREGADOS.escritos.clear();
		return GSON.toJson(resultado);
	}

	/**
	 * Of what Hibernate loaded: a loaded proxy is written as its object; a proxy that was not loaded,
	 * and an entity already written earlier in the same result, as an object holding only its id; a
	 * collection that was not loaded is left out.
	 */
	private static final class CarregadosDoHibernate implements TypeAdapterFactory {

		private final Set<Object> escritos = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

		@Override
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> tipo) {
			Class<?> classe = tipo.getRawType();
			boolean proxy = HibernateProxy.class.isAssignableFrom(classe);
			if (!proxy && !Collection.class.isAssignableFrom(classe) && !Map.class.isAssignableFrom(classe) && !classe.isAnnotationPresent(Entity.class)) {
				return null;
			}
			TypeAdapter<T> delegado = proxy ? null : gson.getDelegateAdapter(this, tipo);
			Field id = classe.isAnnotationPresent(Entity.class) ? campoId(classe) : null;
			return new TypeAdapter<T>() {
				@Override
				@SuppressWarnings("unchecked")
				public void write(JsonWriter saida, T valor) throws IOException {
					if (valor == null || !proxy && !Hibernate.isInitialized(valor)) {
						saida.nullValue();
					} else if (proxy) {
						LazyInitializer carga = ((HibernateProxy) valor).getHibernateLazyInitializer();
						if (carga.isUninitialized()) {
							escreverId(gson, saida, campoId(carga.getPersistentClass()), carga.getIdentifier());
						} else {
							Object objeto = carga.getImplementation();
							((TypeAdapter<Object>) gson.getAdapter(objeto.getClass())).write(saida, objeto);
						}
					} else if (id != null && !escritos.add(valor)) {
						try {
							escreverId(gson, saida, id, id.get(valor));
						} catch (IllegalAccessException e) {
							throw new IllegalStateException(e);
						}
					} else {
						delegado.write(saida, valor);
					}
				}

				@Override
				public T read(JsonReader entrada) throws IOException {
					return delegado.read(entrada);
				}
			};
		}

		private static void escreverId(Gson gson, JsonWriter saida, Field campoId, Object id) throws IOException {
			saida.beginObject().name(campoId.getName());
			gson.getAdapter(Object.class).write(saida, id);
			saida.endObject();
		}

		private static Field campoId(Class<?> classe) {
			for (Class<?> atual = classe; atual != null; atual = atual.getSuperclass()) {
				for (Field campo : atual.getDeclaredFields()) {
					if (campo.isAnnotationPresent(Id.class) || campo.isAnnotationPresent(EmbeddedId.class)) {
						campo.setAccessible(true);
						return campo;
					}
				}
			}
			throw new IllegalStateException(classe.getName() + " sem @Id");
		}
	}
}
