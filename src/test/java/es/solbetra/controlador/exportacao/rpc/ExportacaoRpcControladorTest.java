/*
 * Tests the RPC export controller for the MAG, BB Prev and Prevcom Multi export types. Each test
 * opens a fresh session and payroll with the test helpers, commits any setup rows in its own short
 * transaction, then submits a form to the controller's gerar and compares the returned message
 * texts. Whether a run produced output is judged by the session's last report task: null after a
 * refused run, and after a successful one a zip whose entries are read back as text files and
 * checked line by line.
 */
package es.solbetra.controlador.exportacao.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.rpc.bbprev.ExportacaoRpcBBPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.exportacao.rpc.SrhExportacaoRpcParametrosModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcmag.SrhRegimePrevidenciaComplementarMagModel;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ExportacaoRpcControladorTest {

	/**
	 * Stored MAG parameters must reach the form, and generation is refused until a MAG regime
	 * record exists whose validity starts at the payroll competence.
	 */
	@Test
	void geraOsArquivosCadastralEFinanceiroDoMagComOsParametrosGuardados() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = RpcDeTeste.folhaMag(sessao);
		// The parameter row is committed and its connection closed before the controller is built,
		// so the later calls run against data already saved.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhExportacaoRpcParametrosModel.class, "tpExportacaoRpc", TpExportacaoRpcType.MAG, "codPatrocinadora", "7",
					"codOrgao", "12", "entidade", sessao.getEntidade()));
			conexao.commitTransaction();
		}
		ExportacaoRpcControlador controlador = new ExportacaoRpcControlador(sessao);
		// The main form comes from carregarTela, but the MAG sub-form comes from
		// carregarParametrosExportacaoRPC; the next assert shows it is filled from the stored row.
		ExportacaoRpcFormulario formulario = controlador.carregarTela(null);
		ExportacaoRpcMagFormulario mag = controlador.carregarParametrosExportacaoRPC(TpExportacaoRpcType.MAG).getMag();
		assertEquals(List.of("7", "12"), List.of(mag.getCodPatrocinadora(), mag.getCodOrgao()));
		// A new competence model is built from the payroll's month and year, rather than passing
		// the stored competence entity.
		mag.setCompetencia(new SrhCompetenciaModel(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia()));
		mag.setExportarDadosCadastraisParticipantes(true);
		mag.setExportarDadosFinanceiros(true);
		// gerar receives only the main form, so the type and the filled MAG sub-form must both be
		// attached to it.
		formulario.setTpExportacaoRpc(TpExportacaoRpcType.MAG);
		formulario.setMag(mag);
		// sem o cadastro do MAG há o aviso e nada é gerado
		assertEquals(List.of("Não é possível gerar exportação sem cadastro RPC MAG"), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		// A null last task proves the refused run queued no report.
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhRegimePrevidenciaComplementarMagModel.class, "entidade", sessao.getEntidade(), "competenciaInicioVigencia",
					folha.competencia));
			conexao.commitTransaction();
		}
		// An empty message list is the success case; the generated zip is then the session's last
		// task.
		assertEquals(List.of(), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));

		// File names embed the current date as yyyyMMdd, so the expected names are computed when
		// the test runs.
		String hoje = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Map<String, String> arquivos = ExportacaoDeTeste.descompactar(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		// The expected order is the key order of the map returned by descompactar, copied into a
		// list.
		assertEquals(List.of("ARQUIVO RETORNO - Patrocinador - " + hoje + ".txt", "MAG - Dados Cadastrais - " + hoje + ".txt"), List.copyOf(arquivos.keySet()));
		// Records are separated by CRLF: index 0 is the header, 1 the single enrollment and 2 the
		// closing record.
		String[] cadastral = arquivos.get("MAG - Dados Cadastrais - " + hoje + ".txt").split("\r\n");
		// cabeçalho (órgão, patrocinadora, competência); a inscrição: identificação, patrocinada, adesão automática, 10/01/2024, 5,00%
		assertEquals(String.format("0%-20s%-10s%04d%02d", "12", "7", folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()),
				cadastral[0].substring(0, 37));
		// The whole enrollment record is compared, with the name padded to 60 columns and the
		// adhesion type to 20, so any change in a field width fails here.
		assertEquals("152998224725000000000001001" + String.format("%-60s", "MARIA APARECIDA SOUZA") + "15061985F" + "P" + String.format("%-20s", "ADESAO_AUTOMATICA")
				+ "10012024" + "00500", cadastral[1]);
		assertEquals("9000001", cadastral[2]);
	}

	/**
	 * An RPC request row with a 7.50 rate on the competence's first day is not enough: BB Prev
	 * still reports the missing RPC registration and queues nothing.
	 */
	@Test
	void bbPrevSemCadastroRpcVigenteNaoGeraOArquivo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The request is tied to the public person loaded by the servant's id.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhSolicitacaoRPCModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor),
					"data", folha.competencia.getPrimeiroDia(), "valorAliquota", new BigDecimal("7.50")));
			conexao.commitTransaction();
		}
		ExportacaoRpcControlador controlador = new ExportacaoRpcControlador(sessao);
		// The form is built by hand and every field the validation asks for is filled, so the
		// missing registration is the only message left.
		ExportacaoRpcFormulario formulario = new ExportacaoRpcFormulario();
		formulario.setTpExportacaoRpc(TpExportacaoRpcType.BB_PREV);
		formulario.setBbPrev(new ExportacaoRpcBBPrevFormulario());
		formulario.getBbPrev().setCompetencia(new SrhCompetenciaModel(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia()));
		formulario.getBbPrev().setExportarDadosCadastrais(true);
		formulario.getBbPrev().setCodPatrocinadora("7");
		formulario.getBbPrev().setCodNacionalPlanoBeneficio("2000001");
		assertEquals(List.of("Não é possível gerar exportação sem cadastro RPC"), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao));
	}

	/**
	 * Field validation per export type, and the Prevcom agreement options offered on the screen.
	 */
	@Test
	void validaOsCamposDoTipoDeExportacaoEOfereceOsConveniosPrevcom() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ExportacaoRpcControlador controlador = new ExportacaoRpcControlador(sessao);
		// A form with no type gets only the type message; none of the type-specific checks are
		// reported.
		assertEquals(List.of("O campo Tipo Exportação deve ser informado."), ExportacaoDeTeste.textos(controlador.gerar(new ExportacaoRpcFormulario()).getEsMensagens()));
		ExportacaoRpcFormulario formulario = new ExportacaoRpcFormulario();
		formulario.setTpExportacaoRpc(TpExportacaoRpcType.BB_PREV);
		formulario.setBbPrev(new ExportacaoRpcBBPrevFormulario());
		// All field messages and the registration message come back together and in this order, so
		// validation collects every error instead of stopping at the first.
		assertEquals(List.of("Competência inválida", "Obrigatório informar tipo de arquivo", "O campo Código da patrocinadora deve ser preenchido.",
				"O campo Código Nacional de Plano de Benefício(CNPB) deve ser preenchido.", "Não é possível gerar exportação sem cadastro RPC"),
				ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));

		// No Prevcom Multi sub-form is attached, yet the answer is the field messages rather than
		// an error.
		formulario = new ExportacaoRpcFormulario();
		formulario.setTpExportacaoRpc(TpExportacaoRpcType.PREVCOM_MULTI);
		assertEquals(List.of("O campo Convênio deve ser informado.", "O campo Tipo do Arquivo deve ser informado.",
				"Não é possível gerar exportação sem convênio Prevcom Multi cadastrado e ativo"), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		// Once an agreement exists for the RPPS regime, the screen lists it as one option, shown
		// here as "value text".
		Integer idConvenio = RpcDeTeste.convenioPrevcom(sessao, folha, DadosDeTeste.RPPS);
		assertEquals(List.of(idConvenio + " Prevcom servidores"), controlador.carregarTela(null).getPrevcomMulti().getOpcoesConvenios().stream()
				.map(opcao -> opcao.getValor() + " " + opcao.getTexto()).collect(Collectors.toList()));
		// None of the refused runs in this test queued a report task.
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao));
	}
}
