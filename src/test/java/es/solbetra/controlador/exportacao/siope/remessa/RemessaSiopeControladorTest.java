/*
 * Tests the SIOPE remittance export. With no fund-source configuration and no monthly accounting
 * remittance, generation returns both messages. After a FUNDEB source configuration, a location
 * code, the servant's SIOPE category and segment, and a monthly accounting remittance with three
 * commitments are inserted and committed, the CSV has a header and one line. That line sums only
 * the commitments paid from the configured source.
 */
package es.solbetra.controlador.exportacao.siope.remessa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.FuncionalProgramaticaDeTeste;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoFonteRecursoSiopeModel;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilEmpenhoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class RemessaSiopeControladorTest {

	@Test
	void geraORemessaDosProfissionaisDaEducacaoPagosComOsRecursosConfigurados() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The controller is built from the session alone, so the data inserted below must be
		// committed before it can be seen during generation.
		RemessaSiopeControlador controlador = new RemessaSiopeControlador(sessao);
		// carregarTela defaults the month and year to the base payroll's competência.
		RemessaSiopeFormulario formulario = controlador.carregarTela(null);
		assertEquals(List.of(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia()), List.of(formulario.getMes(), formulario.getAno()));
		assertEquals(List.of("Não existe configuração para fonte de recurso Siope.", "Não existe remessa contábil mensal para a competência informada."),
				ExportacaoDeTeste.textos(controlador.gerarArquivo(formulario).getEsMensagens()));

		// Provides two resource sources; the destination one is configured as FUNDEB below and the
		// origin one is left without configuration.
		FuncionalProgramaticaDeTeste orcamento = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			Scp55FonteRecursoModel fundeb = conexao.buscar(Scp55FonteRecursoModel.class, orcamento.idFonteDestino);
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhConfiguracaoFonteRecursoSiopeModel.class, "fonteRecurso", fundeb, "codigoFonteRecursoSiope", "1", "descricaoFonteRecursoSiope",
					"FUNDEB", "entidade", entidade));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhConfiguracaoLocalSiopeModel.class, "localExercicio", conexao.buscar(Scp55LocalExercicioModel.class,
					folha.idLocalExercicio), "codigoLocalSiope", "4101", "descricaoLocalSiope", "Escola Municipal", "entidade", entidade));
			SrhPessoaPublicaModel servidora = conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor);
			// The category and segment set here come out as 1 and 3 in the CATEGORIA and SEGMENTO
			// columns.
			DadosDeTeste.campo(servidora, "categoriaProfissionalSiope", TpCategoriaProfissionalSiopeType.CATEGORIA_1);
			DadosDeTeste.campo(servidora, "tpSegmentoAtuacaoSiope", TpSegmentoAtuacaoSiopeType.ENSINO_FUNDAMENTAL_ANOS_INICIAIS);
			SrhRemessaContabilModel remessa = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhRemessaContabilModel.class, "competencia", folha.competencia, "tpCalculo",
					TpCalculoType.MENSAL, "entidade", entidade));
			// dois empenhos pelo FUNDEB somam; o da fonte sem configuração fica de fora
			for (Object[] empenho : new Object[][] { { fundeb, "6000.00" }, { fundeb, "3000.00" }, { conexao.buscar(Scp55FonteRecursoModel.class, orcamento.idFonteOrigem), "500.00" } }) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhRemessaContabilEmpenhoModel.class, "remessa", remessa, "pessoaPublica", servidora,
						"fonteRecursoContaBancaria", empenho[0], "valor", new BigDecimal((String) empenho[1])));
			}
			conexao.commitTransaction();
		}

		// The form is loaded again after the inserts, with the same defaulted competência.
		formulario = controlador.carregarTela(null);
		assertTrue(controlador.gerarArquivo(formulario).getEsMensagens().estaVazio());
		// The file is semicolon-separated with CRLF line endings and is read as ISO-8859-1. The
		// matrícula has no padding, the name is in mixed case, and the value uses a comma as the
		// decimal separator.
		assertEquals("ANO;MES;CPF;NOME;MATRICULA;LOCAL_SIOPE;CATEGORIA;SEGMENTO;RECURSO_SIOPE;DESCRICAO_RECURSO;VALOR\r\n" + formulario.getAno() + ";" + formulario.getMes()
				+ ";52998224725;Maria Aparecida Souza;1001;4101;1;3;1;FUNDEB;9000,00\r\n", RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.ISO_8859_1));
	}
}
