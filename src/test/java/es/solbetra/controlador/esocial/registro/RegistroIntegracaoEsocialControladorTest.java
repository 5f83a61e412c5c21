/*
 * Exercises the controller over eSocial integration records: listing with a filter, downloading
 * the send data and status, CSV export, resend rules and deletion. A second test finds the férias
 * behind a record that stores a período de férias id. The first test creates an inclusion and an
 * exclusion record for the same servidor, then edits the inclusion directly to give it an HTML
 * error return. It then checks how each controller method presents that record, and each step
 * depends on the records left by the steps before it.
 */
package es.solbetra.controlador.esocial.registro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.TrabalhadorEsocialVO;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpSimNaoType;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class RegistroIntegracaoEsocialControladorTest {

	@Test
	void listaBaixaExportaReenviaEExcluiOsRegistros() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// This overload takes no operation type; an inclusion record and then an exclusion
			// record are created for the same servidor.
			new IntegracaoSrhEsocial(sessao).enviaDados(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO, new TrabalhadorEsocialVO(servidor));
			TrabalhadorEsocialVO exclusao = new TrabalhadorEsocialVO(servidor);
			exclusao.setExclusao(true);
			new IntegracaoSrhEsocial(sessao).enviaDados(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO, exclusao);
		}
		RegistroIntegracaoEsocialControlador controlador = new RegistroIntegracaoEsocialControlador(sessao);
		// Page 1 with 10 per page; the later exclusion record comes first, so the index picks each
		// id.
		List<RegistroIntegracaoEsocialModelView> registros = controlador.listar(null, 1, 10).getPaginacao().getRegistros();
		assertEquals(2, registros.size());
		Integer idExclusao = registros.get(0).getIdRegistroIntegracaoEsocial();
		Integer idInclusao = registros.get(1).getIdRegistroIntegracaoEsocial();
		RegistroIntegracaoEsocialFormularioListagem filtro = new RegistroIntegracaoEsocialFormularioListagem();
		// The filter field is set through DadosDeTeste.campo; exclusao NAO leaves only the
		// inclusion.
		DadosDeTeste.campo(filtro, "exclusao", TpSimNaoType.NAO);
		registros = controlador.listar(filtro, 1, 10).getPaginacao().getRegistros();
		assertEquals(List.of(idInclusao), registros.stream().map(RegistroIntegracaoEsocialModelView::getIdRegistroIntegracaoEsocial).toList());

		String dados = new String(controlador.downloadEnvio(idInclusao).getConteudoArquivo(), StandardCharsets.UTF_8);
		// The downloaded data is pretty-printed JSON, so the key appears on its own line with a
		// two-space indent.
		assertTrue(dados.contains("\n  \"cpfTrab\": \"52998224725\""), dados);

		// o retorno gravado pela transmissão vem em HTML
		try (Conexao conexao = new Conexao(sessao)) {
			// Writes an error status and an HTML return straight to the record, as a transmission
			// would store it.
			conexao.beginTransaction();
			SrhRegistroIntegracaoEsocialModel registro = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idInclusao);
			registro.setStatus(StatusIntegracaoEsocialType.ERRO);
			registro.setRetorno("<p>Matr&iacute;cula j&aacute; cadastrada</p><br/>C&oacute;digo 543");
			conexao.commitTransaction();
		}
		// The status download decodes the HTML entities and turns the two tags between the texts
		// into two line breaks.
		assertEquals("Matrícula já cadastrada\n\nCódigo 543", new String(controlador.downloadStatus(idInclusao).getConteudoArquivo(), StandardCharsets.UTF_8));
		String csv = new String(controlador.exportarRegistros(null).getConteudoArquivo(), StandardCharsets.UTF_8);
		// Rows end in CRLF: a header plus two records gives 3 lines, with the older inclusion
		// record last.
		String[] linhas = csv.split("\r\n");
		assertEquals(3, linhas.length, csv);
		// In the CSV the line breaks of the return become spaces, so two spaces separate its
		// parts.
		assertTrue(linhas[2].startsWith("TRABALHADOR_COM_VINCULO_EFETIVO;Não;1001 - Maria Aparecida Souza;")
				&& linhas[2].endsWith(";ERRO;Matrícula já cadastrada  Código 543"), linhas[2]);

		// The inclusion record is refused because resending applies only to exclusion records.
		assertTrue(controlador.reenviarDados(idInclusao).toString().contains("O reenvio é aplicado somente à registros de exclusão."));
		// The exclusion record is still refused until the operator is a master.
		assertTrue(controlador.reenviarDados(idExclusao).toString().contains("Usuario não possui acesso a esta funcionalidade."));
		sessao.getOperadorLogado().setEsMaster(true);
		// A successful resend returns no messages and creates a new pending exclusion record,
		// which lists first and raises the total to 3.
		assertTrue(controlador.reenviarDados(idExclusao).estaVazio());
		registros = controlador.listar(null, 1, 10).getPaginacao().getRegistros();
		assertEquals(3, registros.size());
		assertTrue(registros.get(0).isExclusao() && registros.get(0).getStatus() == StatusIntegracaoEsocialType.PENDENTE);

		controlador.excluir(idInclusao);
		// Deleting one of the three records leaves a total of 2, and it can no longer be found by
		// id.
		assertEquals(2, controlador.listar(null, 1, 10).getPaginacao().getQuantidadeTotal());
		try (Conexao conexao = new Conexao(sessao)) {
			assertNull(conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idInclusao));
		}
	}

	@Test
	void achaAsFeriasDoRegistroDeAfastamento() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Seeds férias for the folha; the record below points at its first período.
		SrhFeriasModel ferias = DadosDeTeste.ferias(sessao, folha);
		Integer idRegistro;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhRegistroIntegracaoEsocialDadosEnvioModel dados = new SrhRegistroIntegracaoEsocialDadosEnvioModel();
			// The JSON holds only the matrícula under afastamento.ideVinculo.
			dados.setInformacoesJson("{\"afastamento\":{\"ideVinculo\":{\"matricula\":\"" + DadosDeTeste.MATRICULA + "\"}}}");
			conexao.inserir(dados);
			SrhRegistroIntegracaoEsocialModel registro = new SrhRegistroIntegracaoEsocialModel();
			registro.setEntidade(sessao.getEntidade());
			// The first enum constant is used, whatever it is.
			registro.setTipoEnvio(TipoEnvioEsocialType.values()[0]);
			// idSrh stores the período id, not the férias id.
			registro.setIdSrh(ferias.getPeriodos().get(0).getIdPeriodoFerias());
			registro.setDadosEnvio(dados);
			conexao.inserir(registro);
			conexao.commitTransaction();
			// The id is read after the commit, once the insert has assigned it.
			idRegistro = registro.getIdRegistroIntegracaoEsocial();
		}
		RegistroIntegracaoEsocialControlador controlador = new RegistroIntegracaoEsocialControlador(sessao);
		RegistroIntegracaoEsocialModelView registro = controlador.buscaRegistroIntegracaoEsocialModelViewPorId(idRegistro);
		// The controller finds the férias that own the stored período.
		assertEquals(ferias.getIdFerias(), controlador.buscaFeriasPorPeriodo(registro).getIdFerias());
	}
}
