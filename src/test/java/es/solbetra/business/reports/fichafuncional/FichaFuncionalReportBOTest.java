/*
 * Checks that the employee-record report puts every server in one PDF and honours the situation
 * and registration filters. One transaction sets up two servers, one later terminated, and sets
 * race and disability on both. It also points the entity parameters at a temporary photo folder,
 * records a profile image, and places the workplace in a new budget unit. After the commit, a file
 * is written where the business object expects the photo. The BO then generates the report three
 * times with the same parameters object, tightened between calls. The photo file can only be
 * written after the commit, because its name is the generated image id.
 */
package es.solbetra.business.reports.fichafuncional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55OrgaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.relatorio.fichafuncional.FichaFuncionalParametros;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaImagemModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpRacaType;
import es.solbetra.types.TpSistemasType;
import es.solbetra.types.TpUtilizacaoImgType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;

import org.junit.jupiter.api.Test;

class FichaFuncionalReportBOTest {

	@Test
	void geraAFichaDeCadaServidorDaSituacaoEscolhidaNumSoPdf() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// A separate Folha holding only the second server's id, which is all `rescisao` is given
		// here.
		DadosDeTeste.Folha saiu = new DadosDeTeste.Folha();
		saiu.idServidor = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		// This date must appear in the PDF as "Exoneração: 30/06/2024", and it makes João inactive
		// once the situation filter is on.
		DadosDeTeste.rescisao(sessao, saiu, Date.valueOf("2024-06-30"));
		Path fotos = Files.createTempDirectory("fotos");
		Integer idFoto;
		try (Conexao conexao = new Conexao(sessao)) {
			// All setup changes are committed together; the loop's setters are followed by no
			// explicit save, so the PDF's "Raça/cor: Parda" relies on the commit persisting them.
			conexao.beginTransaction();
			for (Integer id : new Integer[] { folha.idServidor, saiu.idServidor }) {
				SrhPessoaFisicaModel pessoa = conexao.buscar(SrhServidorModel.class, id).getPessoaFisica();
				pessoa.setTpRaca(TpRacaType.PARDA);
				pessoa.setTpDeficiencia(TpDeficienciaType.NAO_ENUMERADO);
			}
			// as avaliações de desempenho deste sistema e a pasta das fotos
			SrhParametroModel parametro = conexao.getEntityManager().createQuery("SELECT p FROM SrhParametroModel p WHERE p.entidade.codEntidade = :entidade",
					SrhParametroModel.class).setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			DadosDeTeste.campo(parametro, "sistemaCadastroAvaliacao", TpSistemasType.SRH);
			DadosDeTeste.campo(parametro, "pastaDestinoImagem", fotos.toString());
			// The generated image id is kept because it is the photo's file name further down.
			idFoto = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaImagemModel.class, "pessoaFisica", conexao.buscar(SrhPessoaFisicaModel.class,
					folha.codPessoa), "entidade", sessao.getEntidade(), "tpUtilizacaoImg", TpUtilizacaoImgType.FOTO_PERFIL)).getIdPessoaFisicaImagem();
			// o local de exercício na sua unidade orçamentária
			Object local = org.hibernate.Hibernate.unproxy(conexao.buscar(SrhServidorModel.class, folha.idServidor).getLocalExercicio());
			Scp55OrgaoModel orgao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55OrgaoModel.class, "idOrgao", DadosDeTeste.proximo(conexao, "Scp55OrgaoModel", "idOrgao"),
					"codOrgao", 2, "nome", "Secretaria de Governo", "exercicio", folha.competencia.getNrAnoCompetencia(), "entidade", sessao.getEntidade()));
			// Unit code 1 under organ code 2; its name is expected as "Unidade: Departamento de
			// Pessoal".
			DadosDeTeste.campo(local, "unidade", DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55UnidadeModel.class, "idUnidade", DadosDeTeste.proximo(conexao,
					"Scp55UnidadeModel", "idUnidade"), "codUnidade", 1, "nome", "Departamento de Pessoal", "orgao", orgao, "exercicio",
					folha.competencia.getNrAnoCompetencia(), "entidade", sessao.getEntidade())));
			conexao.commitTransaction();
		}
		// Layout under the configured folder: srh_img/<entity>/pessoafisica/<person
		// code>/anexos/<image id>. `recuperaPathFotoPerfil` must later return exactly this string.
		Path foto = fotos.resolve("srh_img/" + sessao.getCodEntidade() + "/pessoafisica/" + folha.codPessoa + "/anexos/" + idFoto);
		Files.createDirectories(foto.getParent());
		// A single byte; only the file's existence and path are checked.
		Files.write(foto, new byte[] { 1 });

		// Left at defaults, with no situation filter, so the terminated server is included too.
		FichaFuncionalParametros parametros = new FichaFuncionalParametros();
		try (Conexao conexao = new Conexao(sessao)) {
			FichaFuncionalReportBO bo = new FichaFuncionalReportBO(new DaoBase(conexao, sessao));
			Arquivo arquivo = bo.gerar(parametros);
			assertEquals("FichaFuncional.pdf", arquivo.getNomeArquivo());
			// uma página por matrícula, em ordem de matrícula
			assertEquals(2, RelatoriosDeTeste.paginasPdf(arquivo.getConteudoArquivo()));
			String texto = RelatoriosDeTeste.textoPdf(arquivo.getConteudoArquivo());
			// Matched as exact substrings, so spacing matters, e.g. "Nível salarial:A1" has no
			// space.
			for (String esperado : new String[] { "Matrícula: 1001", "Nome: Maria Aparecida Souza", "Mãe: Helena Souza", "CPF: 529.982.247-25", "Raça/cor: Parda",
					"Nomeação: 02/03/2020", "Cargo: 101 - Agente Administrativo", "Nível salarial:A1", "Local: Secretaria de Administração",
					"Unidade: Departamento de Pessoal", "Previdência: INSS", "Matrícula: 1002", "Exoneração: 30/06/2024" }) {
				// The message carries the whole extracted text to help diagnose a missing
				// fragment.
				assertTrue(texto.contains(esperado), esperado + " em " + texto);
			}
			assertTrue(texto.indexOf("Matrícula: 1001") < texto.indexOf("Matrícula: 1002"));
			assertEquals(foto.toString(), bo.recuperaPathFotoPerfil(folha.codPessoa));
			// Null is expected because no RPC calculation was created for this server.
			assertNull(bo.buscarPrimeiroCalculoRPC(folha.idServidor));

			// só os ativos na competência: o João saiu antes
			parametros.setDeveFiltrarPorSituacao(true);
			// Both flags are set; the assertion below expects João to be dropped while Maria
			// remains.
			parametros.setFiltrarPessoasPublicaAtivas(true);
			texto = RelatoriosDeTeste.textoPdf(bo.gerar(parametros).getConteudoArquivo());
			assertTrue(texto.contains("Maria Aparecida Souza") && !texto.contains("João Pereira Lima"), texto);
			// Registration 1002 with the active filter still on matches nobody. `gerar` then
			// throws the business exception instead of returning an empty PDF.
			parametros.setMatricula(1002);
			assertEquals("Nenhuma informação com os dados informados", assertThrows(ExceptionBusiness.class, () -> bo.gerar(parametros)).getMessage());
		}
	}
}
