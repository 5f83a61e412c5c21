package es.solbetra.controlador.exportacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55OrgaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** What the tests of the export jobs seed and read back: the verbas and órgão they need, the files of a zip, the messages. */
public final class ExportacaoDeTeste {

	/**
	 * Codes of the two verbas seeded by verbasDaPrevidencia, public so that export tests can refer
	 * to them.
	 */
	public static final int BASE_PREVIDENCIA = 90010;
	public static final int PATRONAL = 90011;

	private ExportacaoDeTeste() {
	}

	/** The entries of a zip, by name, as ISO-8859-1 text. */
	public static Map<String, String> descompactar(byte[] zip) {
		// A TreeMap keeps the entries sorted by name, so comparisons do not depend on the order
		// inside the zip.
		Map<String, String> arquivos = new TreeMap<String, String>();
		RelatoriosDeTeste.entradasZip(zip).forEach((nome, conteudo) -> arquivos.put(nome, new String(conteudo, StandardCharsets.ISO_8859_1)));
		return arquivos;
	}

	public static List<String> textos(EsMensagens mensagens) {
		// A null set of messages counts as no messages.
		return mensagens == null ? List.of() : mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Two monthly verbas of the efetivos: the (gross) base of the previdência, the agrupador of the
	 * INSS base, and the employer's share (principal) of the previdência of the kind (GERAL, PROPRIA).
	 */
	public static void verbasDaPrevidencia(AuxSessionModel sessao, String tipoPrevidencia) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The base's formula totals the INSS agrupador, and the patronal's formula is built on
			// the same agrupador.
			SrhVerbaModel base = DadosDeTeste.verba(conexao, sessao, BASE_PREVIDENCIA, "Base previdência", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO,
					"VlTotalAgrupador(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ")");
			DadosDeTeste.campo(base, "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			DadosDeTeste.campo(base, "tipoBasePrevidencia", TpCodigoTipoBasePrevidenciaType.BRUTA);
			SrhVerbaModel patronal = DadosDeTeste.verba(conexao, sessao, PATRONAL, "Patronal", TpCalculoType.MENSAL, TpVerbaType.PATRONAL,
					"VlPatronal(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoPrevidencia=" + tipoPrevidencia + ")");
			DadosDeTeste.campo(patronal, "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			DadosDeTeste.campo(patronal, "tipoPatronalPrevidencia", TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL);
			// Both verbas and their fields are committed together in one transaction.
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
		// The matrícula is moved and the verbas are created before the calculation, so the
		// calculation sees the RPPS; homologation must come after it.
		previdenciaPropria(sessao, folha);
		verbasDaPrevidencia(sessao, "PROPRIA");
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);
		return folha;
	}

	/** The line of the folha's servidor in the actuarial files (identification, then the values). */
	public static String linhaAtuarialDoServidor(String... valores) {
		// With no values, the line ends with the ';' that follows "Agente Administrativo".
		return "1001;52998224725;Maria Aparecida Souza;FEM;15/06/1985;02/03/2020;EFETIVO;Agente Administrativo;" + String.join(";", valores);
	}

	/** The órgão "2 Secretaria de Administração" and its unidade "1 Departamento de Pessoal", of the folha's local de exercício. */
	public static Scp55UnidadeModel orgaoEUnidade(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Integer exercicio = folha.competencia.getNrAnoCompetencia();
			// Ids come from DadosDeTeste.proximo, and both órgão and unidade take the competência
			// year as exercício.
			Scp55OrgaoModel orgao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55OrgaoModel.class, "idOrgao", DadosDeTeste.proximo(conexao, "Scp55OrgaoModel", "idOrgao"),
					"codOrgao", 2, "nome", "Secretaria de Administração", "exercicio", exercicio, "entidade", sessao.getEntidade()));
			Scp55UnidadeModel unidade = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55UnidadeModel.class, "idUnidade",
					DadosDeTeste.proximo(conexao, "Scp55UnidadeModel", "idUnidade"), "codUnidade", 1, "nome", "Departamento de Pessoal", "orgao", orgao, "exercicio", exercicio,
					"entidade", sessao.getEntidade()));
			// Linking the local de exercício to both makes the folha's servidor fall under this
			// órgão and unidade.
			Scp55LocalExercicioModel local = conexao.buscar(Scp55LocalExercicioModel.class, folha.idLocalExercicio);
			DadosDeTeste.campo(local, "orgao", orgao);
			DadosDeTeste.campo(local, "unidade", unidade);
			conexao.commitTransaction();
			return unidade;
		}
	}


	/** Moves the folha's matrícula to the previdência própria (RPPS) seeded with it. */
	public static void previdenciaPropria(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Committed before returning, so later connections see the new previdência.
			DadosDeTeste.campo(conexao.buscar(SrhServidorModel.class, folha.idServidor), "previdencia", conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps));
			conexao.commitTransaction();
		}
	}
}
