package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.common.business.pessoa.PessoaBO;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhJornadaTrabalhoModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * What the registration screens of public people need, over {@link DadosDeTeste#folhaBasica}: its person
 * (who already holds the efetivo matrícula {@link DadosDeTeste#MATRICULA}), cargo, nível, carga horária,
 * RGPS and local de exercício (here given a unidade), plus a CBO and a working-hours table.
 */
public final class DadosPessoaPublica implements AutoCloseable {

	/** What a screen answers after a save or delete that went through. */
	public static final List<String> INCLUIDO = List.of("Registro incluído com sucesso.");
	public static final List<String> ALTERADO = List.of("Registro alterado com sucesso.");
	public static final List<String> EXCLUIDO = List.of("Registro excluído com sucesso.");

	/**
	 * The date format matches the form dates, such as '2024-01-01'.
	 */
	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

	public final AuxSessionModel sessao;
	public final Conexao conexao;
	public final DaoBase dao;
	public final int codPessoa;
	public final int codLocal;
	public final int idLocalExercicio;
	public final int idPrevidencia;
	public final int idCargo;
	public final int idCargaHoraria;
	public final int idNivelSalarial;
	public final int idOcupacao;
	public final int idJornadaTrabalho;
	/**
	 * The first public-person form inserts this payment. manterFormaPagamento swaps it for the
	 * stored one.
	 */
	private String formaPagamento = "{tpAction:'INSERT', tpFormaPagamento:'CAIXA', dtInicioUtilizacao:'2024-01-01'}";

	/**
	 * The connection stays open until close(), so use the object in try-with-resources.
	 */
	public DadosPessoaPublica() {
		sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		conexao = new Conexao(sessao);
		dao = new DaoBase(conexao, sessao);
		codPessoa = folha.codPessoa;
		idLocalExercicio = folha.idLocalExercicio;
		idPrevidencia = folha.idPrevidenciaRgps;
		idCargo = folha.idCargo;
		idNivelSalarial = folha.idNivelSalarial;
		conexao.beginTransaction();
		// The carga horária is taken from the cargo, so the form agrees with it.
		idCargaHoraria = conexao.buscar(SrhCargoModel.class, idCargo).getCargaHoraria().getIdCargaHoraria();
		Scp55LocalExercicioModel local = conexao.buscar(Scp55LocalExercicioModel.class, idLocalExercicio);
		codLocal = local.getLocal().getPk().getCodLocal();
		// The id is set explicitly, so it takes the next free value.
		DadosDeTeste.campo(local, "unidade", inserir(Scp55UnidadeModel.class, "idUnidade", DadosDeTeste.proximo(conexao, "Scp55UnidadeModel", "idUnidade"), "codUnidade", 1,
				"nome", "Departamento de Pessoal", "exercicio", sessao.getNrExercicioCorrente(), "entidade", sessao.getEntidade()));
		// The id is picked before the insert, because CboOcupacaoModel receives it explicitly.
		idOcupacao = DadosDeTeste.proximo(conexao, "CboOcupacaoModel", "idOcupacao");
		inserir(CboOcupacaoModel.class, "idOcupacao", idOcupacao, "nrOcupacao", "411010", "dsOcupacao", "Assistente administrativo");
		idJornadaTrabalho = inserir(SrhJornadaTrabalhoModel.class, "codJornada", 1, "hrEntrada", "08:00", "hrSaida", "17:00", "entidade", sessao.getEntidade())
				.getIdJornadaTrabalho();
		conexao.commitTransaction();
		// Clearing after commit makes later reads fetch the stored rows, not cached instances.
		conexao.getEntityManager().clear();
	}

	/** Reads the JSON of a screen's form, as the start does. */
	public static <T> T formulario(String json, Class<T> tipo) {
		// Every single quote becomes a double quote, including any inside a value. Texts with an
		// apostrophe cannot be posted this way.
		return GSON.fromJson(json.replace('\'', '"'), tipo);
	}

	/** The parts every public-person form carries: person, place of work, pension, payment and the empty tabs. */
	public String comuns() {
		// This is a fragment without braces, meant to sit inside a form object as servidor builds
		// it.
		return "codPessoa:" + codPessoa + ", idLocalExercicio:" + idLocalExercicio + ", idPrevidencia:" + idPrevidencia
				+ ", tpVinculoSiap:'RGPS', listPeriodoAtuacaoPandemia:[], listLocalTrabalho:[], listaFormaPagamento:[" + formaPagamento + "]";
	}

	/** The forms that follow post the payment form already saved for the person, unchanged. */
	public void manterFormaPagamento(SrhPessoaPublicaModel gravada) {
		// get(0) needs at least one stored payment form. IGNORE with its id keeps it unchanged.
		formaPagamento = "{tpAction:'IGNORE', tpFormaPagamento:'CAIXA', dtInicioUtilizacao:'2024-01-01', idFormaPagPessoaPublica:"
				+ gravada.getListaFormaPagamentoPessoaPublica().get(0).getIdFormaPagPessoaPublica() + "}";
	}

	public static List<String> textos(EsMensagens mensagens) {
		// The texts keep the order the screen gave them.
		return mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/** The texts of the messages a screen's save or delete answered with. */
	public static List<String> textos(PessoaPublicaCadastroModelView formulario) {
		return textos(formulario.getEsMensagens());
	}

	/** A worker category of the eSocial table 1 with the given code. */
	public int categoriaEsocial(String codigo) {
		// The id is read through id(), since the model may have no getter for it.
		conexao.beginTransaction();
		int id = id(inserir(SrhEsocialTabela1Model.class, "codigo", codigo, "descricao", "Categoria " + codigo));
		conexao.commitTransaction();
		return id;
	}

	/** A second pessoa física, for a second registration of the same kind. */
	public int outraPessoa() {
		conexao.beginTransaction();
		int codigo = inserir(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", "João Carlos Pereira", "cpf", "11144477735",
				"cpfOuCnpj", "11144477735", "dataNascimento", Date.valueOf("1990-04-20"), "tpSexo", TpSexoType.MASC, "nrPisPasep", "12345678919", "nmMae", "Rosa Pereira")
				.getCodPessoa();
		conexao.commitTransaction();
		return codigo;
	}

	/** The public person of the entity with the matrícula, as stored now (null when there is none). */
	public SrhPessoaPublicaModel gravada(int matricula) {
		// Clearing first makes the query return what is stored, not instances changed in memory.
		conexao.getEntityManager().clear();
		return conexao.getEntityManager().createQuery("SELECT p FROM SrhPessoaPublicaModel p WHERE p.entidade.codEntidade = :codEntidade AND p.matricula = :matricula",
				SrhPessoaPublicaModel.class).setParameter("codEntidade", sessao.getCodEntidade()).setParameter("matricula", matricula).getResultList().stream()
				.findFirst().orElse(null);
	}

	/** The eSocial sends recorded for the person, in order, as "TYPE" or "TYPE exclusão". */
	public List<String> enviosEsocial(int idPessoaPublica) {
		// Ordering by id gives the order the sends were recorded. A null exclusão counts as a
		// plain send.
		return conexao.getEntityManager().createQuery("SELECT r FROM SrhRegistroIntegracaoEsocialModel r WHERE r.entidade.codEntidade = :codEntidade"
				+ " AND r.idSrh = :idSrh ORDER BY r.idRegistroIntegracaoEsocial", SrhRegistroIntegracaoEsocialModel.class)
				.setParameter("codEntidade", sessao.getCodEntidade()).setParameter("idSrh", idPessoaPublica).getResultList().stream()
				.map(r -> r.getTipoEnvio() + (Boolean.TRUE.equals(r.getExclusao()) ? " exclusão" : "")).collect(Collectors.toList());
	}

	/** The form of a servant (efetivo, comissionado, agente político…): the common parts plus cargo, level, hours and CBO. */
	public String servidor(String outros) {
		// The extra fields are added last, after a comma, so they must not start with one.
		return "{" + comuns() + ", idSrhCargo:" + idCargo + ", idCargaHoraria:" + idCargaHoraria + ", idNivelSalarial:" + idNivelSalarial + ", idOcupacao:" + idOcupacao
				+ ", dtNomeacao:'2024-01-10', categoriaProfissionalSiope:'NAO_ENUMERADO', tpAdmissaoRais:'PRIMEIRO_EMPREGO',"
				+ " tpVinculoRais:'SERVIDOR_REGIME_JURIDICO_UNICO_RGPS', tpEsocialRegimeTrabalhista:'ESTATUTARIO', " + outros + "}";
	}

	/** One working day (Monday) of the seeded working hours, as the Horário tab posts it. */
	public String jornada() {
		// This is a fragment for inside a form object. It uses the working hours seeded in the
		// constructor.
		return "jornadasTrabalho:[{tpAction:'INSERT', tpDiaSemana:'SEGUNDA', jornadaTrabalho:{idJornadaTrabalho:" + idJornadaTrabalho + "}}]";
	}

	/** Persists an entity whose mapped fields are given as name/value pairs (most models have no setters for them). */
	public <T> T inserir(Class<T> tipo, Object... camposValores) {
		return DadosDeTeste.inserir(conexao, DadosDeTeste.novo(tipo, camposValores));
	}

	/** The id the persistence gave to an entity (some models have no getter for it). */
	public int id(Object entidade) {
		// The cast assumes an Integer id; the entity must belong to the persistence unit.
		return (Integer) conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
	}

	@Override
	public void close() {
		conexao.close();
	}
}
