package es.solbetra.controlador.exportacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55OrgaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** What the tests of the export jobs read back: the task the job ran, its file, its messages. */
public final class ExportacaoDeTeste {

	public static final int BASE_PREVIDENCIA = 90010;
	public static final int PATRONAL = 90011;

	private ExportacaoDeTeste() {
	}

	/** The last task of the session's entity (its file, or its error). */
	public static WebTarefaModel ultimaTarefa(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			List<WebTarefaModel> tarefas = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade ORDER BY t.idTarefa DESC", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).setMaxResults(1).getResultList();
			return tarefas.isEmpty() ? null : tarefas.get(0);
		}
	}

	/** The file of the last task, as ISO-8859-1 text. */
	public static String arquivoDaUltimaTarefa(AuxSessionModel sessao) {
		WebTarefaModel tarefa = ultimaTarefa(sessao);
		if (tarefa.getDsErro() != null) {
			throw new AssertionError("A tarefa terminou com erro: " + tarefa.getDsErro());
		}
		return new String(tarefa.getArquivo(), StandardCharsets.ISO_8859_1);
	}

	/** The entries of a zip, by name, as ISO-8859-1 text. */
	public static Map<String, String> descompactar(byte[] zip) {
		Map<String, String> arquivos = new TreeMap<String, String>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry item = entrada.getNextEntry(); item != null; item = entrada.getNextEntry()) {
				arquivos.put(item.getName(), new String(entrada.readAllBytes(), StandardCharsets.ISO_8859_1));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return arquivos;
	}

	public static List<String> textos(EsMensagens mensagens) {
		return mensagens == null ? List.of() : mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Two monthly verbas of the efetivos: the (gross) base of the previdência, the agrupador of the
	 * INSS base, and the employer's share (principal) of the previdência of the kind (GERAL, PROPRIA).
	 */
	public static void verbasDaPrevidencia(AuxSessionModel sessao, String tipoPrevidencia) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhVerbaModel base = DadosDeTeste.verba(conexao, sessao, BASE_PREVIDENCIA, "Base previdência", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO,
					"VlTotalAgrupador(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ")");
			DadosDeTeste.campo(base, "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			DadosDeTeste.campo(base, "tipoBasePrevidencia", TpCodigoTipoBasePrevidenciaType.BRUTA);
			SrhVerbaModel patronal = DadosDeTeste.verba(conexao, sessao, PATRONAL, "Patronal", TpCalculoType.MENSAL, TpVerbaType.PATRONAL,
					"VlPatronal(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoPrevidencia=" + tipoPrevidencia + ")");
			DadosDeTeste.campo(patronal, "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			DadosDeTeste.campo(patronal, "tipoPatronalPrevidencia", TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL);
			conexao.commitTransaction();
		}
	}

	/**
	 * The folha of DadosDeTeste with its matrícula in the previdência própria, the verbas of
	 * {@link #verbasDaPrevidencia} (PROPRIA), calculated and homologated: vencimento and base 9000.00,
	 * contribution 14% 1260.00, employer's share 28% 2520.00.
	 */
	public static DadosDeTeste.Folha folhaPropriaCalculada(AuxSessionModel sessao) {
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		previdenciaPropria(sessao, folha);
		verbasDaPrevidencia(sessao, "PROPRIA");
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);
		return folha;
	}

	/** The line of the folha's servidor in the actuarial files (identification, then the values). */
	public static String linhaAtuarialDoServidor(String... valores) {
		return "1001;52998224725;Maria Aparecida Souza;FEM;15/06/1985;02/03/2020;EFETIVO;Agente Administrativo;" + String.join(";", valores);
	}

	/** The órgão "2 Secretaria de Administração" and its unidade "1 Departamento de Pessoal", of the folha's local de exercício. */
	public static Scp55UnidadeModel orgaoEUnidade(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Integer exercicio = folha.competencia.getNrAnoCompetencia();
			Scp55OrgaoModel orgao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55OrgaoModel.class, "idOrgao", proximo(conexao, "Scp55OrgaoModel", "idOrgao"),
					"codOrgao", 2, "nome", "Secretaria de Administração", "exercicio", exercicio, "entidade", sessao.getEntidade()));
			Scp55UnidadeModel unidade = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55UnidadeModel.class, "idUnidade",
					proximo(conexao, "Scp55UnidadeModel", "idUnidade"), "codUnidade", 1, "nome", "Departamento de Pessoal", "orgao", orgao, "exercicio", exercicio,
					"entidade", sessao.getEntidade()));
			Scp55LocalExercicioModel local = conexao.buscar(Scp55LocalExercicioModel.class, folha.idLocalExercicio);
			DadosDeTeste.campo(local, "orgao", orgao);
			DadosDeTeste.campo(local, "unidade", unidade);
			conexao.commitTransaction();
			return unidade;
		}
	}

	/** The next id of an entity whose ids are given by hand (MAX + 1). */
	public static Integer proximo(Conexao conexao, String entidade, String id) {
		Number maior = (Number) conexao.getEntityManager().createQuery("SELECT MAX(e." + id + ") FROM " + entidade + " e").getSingleResult();
		return maior == null ? 1 : maior.intValue() + 1;
	}

	/** Moves the folha's matrícula to the previdência própria (RPPS) seeded with it. */
	public static void previdenciaPropria(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.campo(conexao.buscar(SrhServidorModel.class, folha.idServidor), "previdencia", conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps));
			conexao.commitTransaction();
		}
	}
}
